// Replacement of the old JBox2D 2.0 API over dyn4j 5.0.2: only the members the game calls.
package org.jbox2d.collision;

public class FilterData {
	public int categoryBits = 1, maskBits = 0xFFFF, groupIndex;
}
