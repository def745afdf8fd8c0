/*
 * Blurs a bitmap by scaling it unfiltered to the target size and running the RenderScript Gaussian
 * blur intrinsic over a copy of it. Each call creates and destroys its own RenderScript context,
 * so calls share no state beyond the singleton object. The radius must lie in the range the blur
 * intrinsic accepts, greater than 0 and at most 25, or setRadius throws.
 */
package com.elmelin.hiui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Android图片高斯模糊效果（使用RenderScript）
 */
public class BlurBitmapUtil {
	public static BlurBitmapUtil instance;
	
	/**
	 * Lazily creates the one instance; the second null check under the class lock stops two
	 * threads that both saw null from each creating one.
	 */
	public static BlurBitmapUtil getInstance() {
		if (instance == null) {
			synchronized (BlurBitmapUtil.class) {
				if (instance == null) {
					instance = new BlurBitmapUtil();
				}
			}
		}

		return instance;
	}
	
	/**
	 * 创建模糊效果
	 * 
	 * @param context
	 *            上下文
	 * @param bitmap
	 *            源图
	 * @param radius
	 *            模糊半径
	 * @param scaledWidth
	 *            目标宽度
	 * @param scaledHeight
	 *            目标高度
	 */
	public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius,
			int scaledWidth, int scaledHeight) {
		// 将缩小后的图片做为预渲染的图片
		Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
				scaledHeight, false);

		// 创建一张渲染后的输出图片
		Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

		// 创建RenderScript内核对象
		RenderScript renderScript = RenderScript.create(context);

		// 创建一个模糊效果的RenderScript的工具对象
		ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(
				renderScript, Element.U8_4(renderScript));

		// 创建输入和输出的Allocation对象
		Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
		Allocation tmpOut = Allocation.createFromBitmap(renderScript,
				outputBitmap);

		// 设置渲染的模糊程度
		blurScript.setRadius(radius);
		// 设置blurScript对象的输入内存
		blurScript.setInput(tmpIn);
		// 将输出数据保存到输出内存中
		blurScript.forEach(tmpOut);

		// 将输出内存的数据复制到输出图片中
		tmpOut.copyTo(outputBitmap);

		// 释放RenderScript资源
		tmpIn.destroy();
		// Releasing the allocations, script and context frees their native memory; outputBitmap
		// stays usable because copyTo already wrote the blurred pixels into it.
		tmpOut.destroy();
		blurScript.destroy();
		renderScript.destroy();

		return outputBitmap;
	}
}
