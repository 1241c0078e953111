// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.util.nonconvex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dyn4j.geometry.Convex;
import org.dyn4j.geometry.Geometry;
import org.dyn4j.geometry.Segment;
import org.dyn4j.geometry.Vector2;
import org.dyn4j.geometry.decompose.Bayazit;
import org.dyn4j.geometry.hull.GiftWrap;
import org.jbox2d.collision.shapes.PolygonDef;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

/** An outline in body-local (here world) coordinates, held as one or more loops. */
public class Polygon {
	private final List<List<Vector2>> loops = new ArrayList<>();

	private Polygon() {
	}

	public Polygon(Vec2[] v) {
		List<Vector2> l = new ArrayList<>();
		for (Vec2 p : v)
			l.add(new Vector2(p.x, p.y));
		loops.add(l);
	}

	/**
	 * Splits the outline at its self-crossings into simple loops and drops lobes under 1% of the
	 * largest loop's area; if loops of opposite winding remain (a bow-tie), the convex hull
	 * replaces them. Every loop comes back cleaned and counter-clockwise.
	 */
	public static Polygon traceEdge(Polygon p) {
		List<Vector2> in = p.loops.get(0);
		List<List<Vector2>> parts = new ArrayList<>();
		split(new ArrayList<>(in), parts);
		double max = 0, sign = 0;
		for (List<Vector2> l : parts)
			max = Math.max(max, Math.abs(Geometry.getWinding(l)));
		Polygon r = new Polygon();
		for (List<Vector2> l : parts) {
			double w = Geometry.getWinding(l);
			if (Math.abs(w) < max / 100)
				continue;
			if (w * sign < 0) {
				r.loops.clear();
				r.loops.add(Arrays.asList(new GiftWrap().generate(in.toArray(new Vector2[0]))));
				break;
			}
			sign = w;
			r.loops.add(Geometry.cleanse(l));
		}
		return r;
	}

	/** Adds each convex piece (dyn4j Bayazit) to the body with the def's material and filter. */
	public static void decomposeConvexAndAddTo(Polygon p, Body b, PolygonDef d) {
		for (List<Vector2> l : p.loops)
			for (Convex c : new Bayazit().decompose(l.toArray(new Vector2[0]))) {
				d.shape = c;
				b.createShape(d);
			}
	}

	/** Cuts the closed outline p at the first crossing of two non-adjacent edges, recursively. */
	private static void split(List<Vector2> p, List<List<Vector2>> out) {
		int n = p.size();
		for (int i = 0; i < n; i++)
			for (int j = i + 2; j < (i == 0 ? n - 1 : n); j++) {
				Vector2 x = Segment.getSegmentIntersection(p.get(i), p.get(i + 1), p.get(j), p.get((j + 1) % n));
				if (x != null) {
					List<Vector2> a = new ArrayList<>(), b = new ArrayList<>();
					for (int k = 0; k < n; k++)
						(k > i && k <= j ? a : b).add(p.get(k));
					a.add(x);
					b.add(i + 1, x);
					split(a, out);
					split(b, out);
					return;
				}
			}
		out.add(p);
	}
}
