/*
 * Draws a text string on a textured unit quad inherited from DrawableObject. loadText must run
 * first: it allocates the only texture id. It paints an optional background and the text into a
 * 128×128 bitmap, uploads it, and draws through draw(gl). drawText reuses that texture id,
 * repaints the text without the background, re-uploads it and draws through draw(gl, 0). Both
 * upload bitmaps that are recycled right after, and both wrap their transforms in a push/pop pair
 * so nothing leaks to other objects.
 */
package com.dalmeria.parkingexpert.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.common.Vec2;

/*Text Specific Code*/

public class DrawableWriteText extends DrawableObject {
	/**
	 * Text Draw Specific Variables
	 */
	private Canvas canvas = new Canvas();
	/**
	 * Paint settings are copied from the fields below only in loadText, so later changes to size,
	 * colour or alignment show up only after the next loadText.
	 */
	private Paint textPaint = new Paint();
	private String text;
	private Bitmap bitmap;
	/**
	 * Size of the bitmap the text is painted into; the whole bitmap is stretched over the quad.
	 */
	private int imageWidth = 128;
	private int imageHeight = 128;

	/**
	 * textPositionX should be: 31 if Align = center 16 if Align = left 46 if
	 * Align Right
	 */
	private float textPositionX = 31f;
	/**
	 * Baseline of the text, 16 pixels above the bottom of the 128-pixel bitmap.
	 */
	private float textPositionY = 112f;
	// font size of the text
	private float textSize = 32f;
	private Paint.Align alignment = Paint.Align.CENTER;
	private int alpha = 255;
	private int red = 255;
	private int green = 255;
	private int blue = 255;

	/**
	 * The unit quad spans -1 to 1, so the defaults 4 and 2 make the text quad 8 by 4 units.
	 */
	private float scaleTextSizeX = 4.0f;
	private float scaleTextSizeY = 2.0f;

	public DrawableWriteText(Vec2 position, float angle) {

		super(true, position, angle);

	}

	public void loadText(GL10 gl, Context mContext, Integer imageResourceId) {
		gl.glPushMatrix();
		this.objectTexture = new int[1];
		this.bitmap = Bitmap.createBitmap(imageWidth, imageHeight,
				Bitmap.Config.ARGB_4444);
		canvas.setBitmap(bitmap);
		bitmap.eraseColor(0);
		// With a null id there is no background, and the area around the text stays transparent
		// from eraseColor(0).
		if (imageResourceId != null) {
			Drawable background = mContext.getResources().getDrawable(
					imageResourceId);
			background.setBounds(0, 0, imageWidth, imageHeight);
			background.draw(canvas);
		}

		/*
		 * SetUp Text Paint
		 */
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setARGB(alpha, red, green, blue);
		textPaint.setTextAlign(alignment);

		gl.glGenTextures(1, this.objectTexture, 0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, this.objectTexture[0]);
		// Set filtering

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_NEAREST);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_REPEAT);

		// String.valueOf turns a null text into the characters "null", so text drawn before
		// setText shows that word.
		canvas.drawText(String.valueOf(this.text), textPositionX,
				textPositionY, textPaint);

		// The pixels are copied into the bound texture, so the bitmap can be recycled right after.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();

		gl.glTranslatef(this.position.x, this.position.y, 0.0f);
		gl.glRotatef(this.angle, 0.0f, 0.0f, 1.0f);
		gl.glScalef(scaleTextSizeX, scaleTextSizeY, 1.0f);

		// draw(gl) does nothing when the object is not visible. When visible, it adds its own
		// translation, rotation and width/height scale on top of the transform above.
		this.draw(gl);

		gl.glPopMatrix();
	}

	public void drawText(GL10 gl) {
		gl.glPushMatrix();
		this.bitmap = Bitmap.createBitmap(imageWidth, imageHeight,
				Bitmap.Config.ARGB_4444);
		canvas.setBitmap(bitmap);
		bitmap.eraseColor(0);

		// Needs objectTexture from loadText; before it, objectTexture is null and this line
		// throws.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, this.objectTexture[0]);
		canvas.drawText(String.valueOf(this.text), textPositionX,
				textPositionY, textPaint);

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		gl.glTranslatef(this.position.x, this.position.y, 0.0f);
		gl.glRotatef(this.angle, 0.0f, 0.0f, 1.0f);
		gl.glScalef(scaleTextSizeX, scaleTextSizeY, 1.0f);

		// draw(gl, 0) draws even when the object is not visible, and applies no width/height scale
		// beyond scaleTextSize.
		this.draw(gl, 0);

		gl.glPopMatrix();

	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public Paint.Align getAlignment() {
		return alignment;
	}

	public void setAlignment(Paint.Align alignment) {
		// The x value is the anchor that Paint aligns to. LEFT starts the text at 16, CENTER
		// centres it on 31, and RIGHT ends it at 46, all within the 128-pixel width. A null
		// alignment keeps the old x.
		if (alignment == Paint.Align.LEFT) {
			this.textPositionX = 16f;
		} else if (alignment == Paint.Align.RIGHT) {
			this.textPositionX = 46f;
		} else if (alignment == Paint.Align.CENTER) {
			this.textPositionX = 31f;
		}
		this.alignment = alignment;
	}

	public void scaleTextSize(float scaleTextSizeX, float scaleTextSizeY) {
		this.scaleTextSizeX = scaleTextSizeX;
		this.scaleTextSizeY = scaleTextSizeY;
	}

	/**
	 * Each value is passed to Paint.setARGB at the next loadText, so the expected range is 0 to
	 * 255; 255 for alpha is fully opaque.
	 */
	public void setColor(int alpha, int red, int green, int blue) {
		this.alpha = alpha;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void setText(String text) {
		this.text = text;

	}

	public String getText() {
		return text;
	}

}
