/*
 * Draws a quad at a 2D position with OpenGL ES 1.0, optionally cycling through several textures as
 * a sprite animation. The constructor builds direct vertex, texture-coordinate and index buffers
 * for a unit quad. loadTexture uploads one GL texture per drawable resource. draw translates,
 * scales and issues a triangle-fan draw with the current texture. loadTexture must run before
 * draw, since draw reads objectTexture's length.
 */
package com.dalmeria.parkingexpert.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.common.Vec2;

public class DialogDrawableObject {

	private float width;
	private float height;

	private int ID = 0;


	private FloatBuffer mVertexBuffer;
	private FloatBuffer mTexBuffer;
	private ShortBuffer mIndexBuffer;

	private int vertexCount = 0;
	private boolean hasTexture = false;
	private boolean visibility=false;

	/**
	 * One GL texture name per loaded resource, in list order; ID indexes into it.
	 */
	protected int objectTexture[];

	protected boolean spriteAnimation = false;
	private long iniTime = System.currentTimeMillis();
	/**
	 * Animation frames per second; 1000 gives a 1000 / 1000 = 1 ms minimum interval between
	 * frames.
	 */
	private float frameRate = 1000.0F;

	public Vec2 position;

	private DialogDrawableObject(Vec2 position) {
		this.position = position;
	}

	/**
	 * Only textured objects get buffers; with hasTexture false the buffers stay null and
	 * vertexCount stays 0.
	 */
	public DialogDrawableObject(boolean hasTexture, Vec2 position, float angle) {
		this(position);

		this.hasTexture = hasTexture;

		if (hasTexture) {
			float[] textureCoordinates = { 
					0.0f, 1.0f, 
					1.0f, 1.0f, 
					1.0f, 0.0f, 
					0.0f, 0.0f };
			// Square from -1 to +1, so after draw's scale a width of 3 spans -3 to +3; width and
			// height act as half-extents.
			float vertexCoordinates[] = { 
					-1.0f, -1.0f, 0.0f,
					+1.0f, -1.0f, 0.0f, 
					+1.0f, +1.0f, 0.0f,
					-1.0f, +1.0f, 0.0f };
			// Quad drawn as a triangle fan, closed back on the first vertex
			short[] indexCoordinates = { 0, 1, 2, 3, 0 };

			createTextureCoordinates(vertexCoordinates, textureCoordinates,
					indexCoordinates, 5);
		}
	}

	private void createTextureCoordinates(float[] vertCoords,
			float[] textureCoords, short[] indexCoords, int vertexNumber) {
		vertexCount = vertexNumber;

		this.mVertexBuffer = makeFloatBuffer(vertCoords);
		this.mIndexBuffer = makeShortBuffer(indexCoords);
		this.mTexBuffer = makeFloatBuffer(textureCoords);

	}

	private static FloatBuffer makeFloatBuffer(float[] arr) {
		// GL pointer calls read direct buffers in native byte order; each float takes 4 bytes.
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
		ShortBuffer mIndexBuffer = bb.asShortBuffer();
		mIndexBuffer.put(arr);
		mIndexBuffer.position(0);
		return mIndexBuffer;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();

		long actTime = System.currentTimeMillis();
		int imgCountTexture = objectTexture.length;

		// Advances at most one frame per call and wraps around: with 3 textures and ID 2, ID
		// becomes (2 + 1) % 3 = 0.
		if (actTime - iniTime > (1000 / frameRate)) {

			if (spriteAnimation) {
				ID = (ID + 1) % imgCountTexture;
			}
			iniTime = actTime;
		}

		// Translate then scale, so vertices are sized about the quad's centre before being moved
		// to position.
		gl.glTranslatef(position.x,position.y,0);

		// Until setWidthHeight is called, width and height are 0.
		gl.glScalef(width, height, 1);
		
		draw(gl, 1);

		gl.glPopMatrix();
	}


	public void loadTexture(GL10 gl, Context mContext,
			ArrayList<Integer> imagesResIDs) {
		int i = 0;
		objectTexture = new int[imagesResIDs.size()];

		for (Integer drawableId : imagesResIDs) {
			
			// Generates the texture name straight into slot i, so texture order matches the order
			// of the resource list.
			gl.glGenTextures(1, objectTexture, i);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, objectTexture[i]);

			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
					drawableId.intValue());
			
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			// texImage2D has already copied the pixels to GL, so the bitmap can be released here.
			bitmap.recycle();

			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_LINEAR);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_LINEAR);

			i++;
		}
	}




	private void draw(GL10 gl,int pass) {

		if (hasTexture) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, objectTexture[ID]);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.mTexBuffer);
		}else{
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
		
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
		// Draws vertexCount indices as a fan, then turns texturing off so later draws start
		// untextured.
		gl.glDrawElements(GL10.GL_TRIANGLE_FAN, vertexCount, GL10.GL_UNSIGNED_SHORT,this.mIndexBuffer);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	
	/**
	 * Only stored and reported here; draw does not read it.
	 */
	public void setVisibility(boolean val){
		this.visibility=val;
	}

	public boolean isVisible(){
		return visibility;
	}
	
	public void setWidthHeight(float w,float h){
		this.width=w;
		this.height=h;
	}
	
	public float getWidth(){
		return width;
	}
	
	public float getHeight(){
		return height;
	}

}
