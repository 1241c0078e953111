package com.dalmeria.parkingexpert.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.dalmeria.parkingexpert.utils.Velocity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.common.Vec2;

/**
 * Draws a mesh through GL10 client arrays, with optional textures. With sprite animation the
 * object cycles through objectTexture. Objects sort by drawLayer.
 */
public class DrawableObject implements Comparable<DrawableObject> {
	/**
	 * Vertext buffer
	 */
	private FloatBuffer mVertexBuffer;

	/**
	 * Vertex index buffer
	 */
	private ShortBuffer mIndexBuffer;

	/**
	 * Z COORDINATES
	 */
	private float zCoordinate = 0.0f;

	/**
	 * Number of vertices
	 */
	private int vertexCount = 0;

	/**
	 * Size of vertex coefficient
	 */
	private float width;

	private float height;

	private FloatBuffer mTexBuffer;

	private boolean hasTexture = false;

	private static Bitmap bitmap;

	/**
	 * Texture IDs
	 */
	protected int objectTexture[];

	private int ID = 0;

	private int length;

	/**
	 * Time of the last animation or move step. A new step happens once more than 1000 / frameRate
	 * ms have passed; the default of 1000 gives one step per draw once at least 2 ms have elapsed.
	 */
	private long iniTime = System.currentTimeMillis();

	private float frameRate = 1000.0f;

	private long lastTime;
	protected Vec2 position;

	protected float angle;

	protected boolean spriteAnimation = false;

	private boolean move = false;

	private Velocity velocity = new Velocity(0.0f, null);

	public short drawLayer;
	/**
	 * Determines whether the DrawableObject is visible or not
	 */
	private boolean visiblity = true;

	public float getAngle() {
		return this.angle;
	}

	public DrawableObject() {
	}

	private DrawableObject(Vec2 position, float angle) {
		this.position = position;
		this.angle = angle;

	}

	// BareBone Constructor
	public DrawableObject(float[] vertCoords, Vec2 position, float angle) {
		this(position, angle);
		this.mVertexBuffer = makeFloatBuffer(vertCoords);

	}

	// Without Texture
	public DrawableObject(float[] vertCoords, short[] indexCoords,
			Vec2 position, float angle) {
		this(position, angle);
		// set hasTexture to false, so that it doesn't
		// try to load a texture in draw()
		this.hasTexture = false;
		// vertexCount counts indices, not vertices, since glDrawElements reads that many indices.
		this.vertexCount = indexCoords.length;
		this.mVertexBuffer = makeFloatBuffer(vertCoords);

		this.mIndexBuffer = makeShortBuffer(indexCoords);

	}

	// With Texture
	public DrawableObject(float[] vertCoords, float[] texCoords,
			short[] indexCoords, Vec2 position, float angle) {

		this(vertCoords, indexCoords, position, angle);
		// set hasTexture to true, so that it knows to load a texture in draw()
		this.hasTexture = true;
		// send texture coordinate information to nio buffer
		this.mTexBuffer = makeFloatBuffer(texCoords);

	}

	public DrawableObject(boolean hasTexture, Vec2 position, float angle) {
		this(position, angle);
		this.hasTexture = hasTexture;
		// Unit quad from -1 to 1, later scaled by width and height, so width 3 spans 6 units.
		if (hasTexture) {

			// unit quad
			float[] vertCoords = { -1.0f, -1.0f, 0.0f,

					1.0f, -1.0f, 0.0f,

					1.0f, 1.0f, 0.0f,

					-1.0f, 1.0f, 0.0f

			};

			// t is 1 at the bottom vertices because Android bitmaps store their rows top-down.
			float[] texCoords = {

			0.0f, 1.0f,

			1.0f, 1.0f,

			1.0f, 0.0f,

			0.0f, 0.0f

			};

			// A fan over 0,1,2,3 covers the quad. The closing 0 adds only a zero-area triangle.
			short indexCoords[] = new short[] { 0, 1, 2, 3, 0 };

			createTextureCoordinates(vertCoords, texCoords, indexCoords, 5);
		}

	}

	private void createTextureCoordinates(float[] vertCoords,
			float[] textureCoords, short[] indexCoords, int vertexNumber) {

		vertexCount = vertexNumber;
		mVertexBuffer = makeFloatBuffer(vertCoords);

		mIndexBuffer = makeShortBuffer(indexCoords);

		mTexBuffer = makeFloatBuffer(textureCoords);

	}

	/**
	 * GL client arrays need direct buffers in native byte order. Position is reset to 0 so GL
	 * reads from the first element.
	 */
	private static FloatBuffer makeFloatBuffer(float[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(arr);
		fb.position(0);
		return fb;
	}

	private static ShortBuffer makeShortBuffer(short[] arr) {
		ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
		bb.order(ByteOrder.nativeOrder());
		ShortBuffer ib = bb.asShortBuffer();
		ib.put(arr);
		ib.position(0);
		return ib;
	}

	/**
	 * Load the textures.
	 * 
	 * @param gl
	 *            - The GL context
	 * @param mContext
	 *            - The Activity context
	 * @param imageResourceIds
	 *            - The image resources, one texture each
	 */
	public void loadTexture(GL10 gl, Context mContext,
			ArrayList<Integer> imageResourceIds) {

		// Texture i comes from list entry i, so ID picks the frame in list order.
		int i = 0;
		objectTexture = new int[imageResourceIds.size()];

		for (Integer imageResourceId : imageResourceIds) {

			gl.glGenTextures(1, objectTexture, i);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, objectTexture[i]);
			try {
				bitmap = BitmapFactory.decodeResource(mContext.getResources(),
						imageResourceId);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				bitmap.recycle();

			} catch (Exception e) {

			}

			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_LINEAR);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_LINEAR);

			i++;
		}
	}

	/**
	 * Scales by x and y instead of width and height, and draws even when not visible. An object
	 * built without textures has no objectTexture and counts 0 of them.
	 */
	public void draw(GL10 gl, float x, float y) {

		gl.glPushMatrix();

		lastTime = System.currentTimeMillis();
		length = objectTexture == null ? 0 : objectTexture.length;

		if (lastTime - iniTime > 1000f / frameRate) {

			if (move && spriteAnimation) {

				// ID wraps around: with 4 textures it runs 0,1,2,3,0.
				this.ID = ++this.ID % length;

			} else if (move && !spriteAnimation) {

				// Moves one velocity step per elapsed interval, whatever the actual time elapsed.
				this.position = this.velocity.calculateNextPosition(position);

			} else if (spriteAnimation) {

				this.ID = ++this.ID % length;

			}

			iniTime = lastTime;
		}

		gl.glTranslatef(this.position.x, this.position.y, this.zCoordinate);
		gl.glRotatef(this.angle, 0.0f, 0.0f, 1.0f);
		gl.glScalef(x, y, 1.0f);

		this.draw(gl, 0);
		gl.glPopMatrix();
	}

	public void draw(GL10 gl) {

		if (this.visiblity) {
			gl.glPushMatrix();

			lastTime = System.currentTimeMillis();
			length = objectTexture == null ? 0 : objectTexture.length;

			if (lastTime - iniTime > 1000f / frameRate) {

				if (move && spriteAnimation) {

					this.ID = ++this.ID % length;

				} else if (move && !spriteAnimation) {

					this.position = this.velocity
							.calculateNextPosition(position);

				} else if (spriteAnimation) {

					this.ID = ++this.ID % length;

				}

				iniTime = lastTime;
			}

			gl.glTranslatef(this.position.x, this.position.y, this.zCoordinate);
			gl.glRotatef(this.angle, 0.0f, 0.0f, 1.0f);
			gl.glScalef(this.width, this.height, 1.0f);

			this.draw(gl, 0);
			gl.glPopMatrix();
		}
	}

	/**
	 * @return the width of this object
	 */
	public float getWidth() {
		return this.width;
	}

	/**
	 * Sets the Width and the Height of the object
	 * 
	 * @param width
	 *            - (x)
	 * @param height
	 *            - (y)
	 */
	public void setWidthHeight(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * @return the height of this object.
	 */
	public float getHeight() {
		return this.height;
	}

	/**
	 * Disables the Sprite animation
	 */
	public void disableSpriteAnimation() {
		this.spriteAnimation = false;
	}

	/**
	 * Enables the Sprite animation
	 */
	public void enableSpriteAnimation() {
		this.spriteAnimation = true;
	}

	/**
	 * Texturing is switched off afterwards so later untextured draws are not affected. Vertex and
	 * texture-coordinate arrays must already be enabled by the caller.
	 */
	protected void draw(GL10 gl, int i) {
		if (this.hasTexture) {

			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, objectTexture[this.ID]);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexBuffer);
		} else {
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLE_FAN, vertexCount,
				GL10.GL_UNSIGNED_SHORT, mIndexBuffer);

		gl.glDisable(GL10.GL_TEXTURE_2D);

	}

	/**
	 * sets the frame rate of animations.
	 */
	public void setFrameRate(float fRate) {
		this.frameRate = fRate;
	}

	public void drawLine(GL10 gl) {

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);

		// GL_LINES takes the indices in pairs, one segment per pair.
		gl.glDrawElements(GL10.GL_LINES, vertexCount, GL10.GL_UNSIGNED_SHORT,

		mIndexBuffer);

	}

	public void drawPolygon(GL10 gl, int vertexCount) {

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);

		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, vertexCount);

	}

	public Vec2 getPosition() {
		return position;
	}

	public void setPosition(Vec2 position) {
		this.position = position;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public float getFrameRate() {
		return frameRate;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void enableMove() {
		this.move = true;
	}

	public void disableMove() {
		this.move = false;
	}

	public void setzCoordinate(float zCoordinate) {
		this.zCoordinate = zCoordinate;
	}

	public float getzCoordinate() {
		return this.zCoordinate;
	}

	public boolean isVisiblity() {
		return visiblity;
	}

	public void setVisiblity(boolean visiblity) {
		this.visiblity = visiblity;
	}

	public Velocity getVelocity() {
		return velocity;
	}

	public void setVelocity(Velocity velocity) {
		this.velocity = velocity;
	}

	/**
	 * Orders by drawLayer, ascending.
	 */
	@Override
	public int compareTo(DrawableObject myObject) {

		return this.drawLayer > myObject.drawLayer ? 1
				: (this.drawLayer < myObject.drawLayer ? -1 : 0);

	}
}
