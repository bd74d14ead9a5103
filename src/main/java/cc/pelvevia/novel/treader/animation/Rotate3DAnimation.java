/*
 * Rotates a view about the Y axis while scaling it, producing a 3D-turn effect frame by frame. The
 * constructor stores the raw pivot values, and initialize resolves them against the view and
 * parent sizes and creates the Camera. applyTransformation needs that Camera, so initialize must
 * run first. The reverse flag swaps the start and end angles and runs the scale from scaleTimes
 * back to 1.
 */
package cc.pelvevia.novel.treader.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the Y axis between two
 * angles while scaling it, giving the
 * illusion that the content of the view is rotated in 3D.
 */
public class Rotate3DAnimation extends Animation {
	private final float mFromDegrees;
	private final float mToDegrees;
	private float mPivotXValue;
	private float mPivotX;
	private float mPivotYValue;
	private float mPivotY;
	// 3d摄像机对象
	private Camera mCamera;
	private boolean mReverse;
	private final float scaleTimes;

	public Rotate3DAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float scaleTimes,
			boolean reverse) {

		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;

		mPivotXValue = pivotX;
		mPivotYValue = pivotY;
		this.scaleTimes = scaleTimes;
		mReverse = reverse;
	}

	// 初始方法
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// 实例相机对象
		mCamera = new Camera();
		// The resolved pivots are fixed here; e.g. value 10, parentWidth 100, width 60 gives
		// 10*100/40 = 25.
		mPivotX = resolvePivotX(mPivotXValue, parentWidth, width);
		mPivotY = resolvePivotY(mPivotYValue, parentHeight, height);
	}

	// 这个方法我们不需要调用，但是要实现方法
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// When reversed, 0→90 becomes 90→0.
		final float fromDegrees = mReverse ? mToDegrees : mFromDegrees;
		final float toDegrees = mReverse ? mFromDegrees : mToDegrees;
		// 根据动画的当前时间得到一个中间的角度值
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		// 得到动画当前的矩阵
		final Matrix matrix = t.getMatrix();
		// 得到相机对象
		Camera camera = mCamera;
		// save/restore keeps each frame's rotation from stacking onto the camera's state.
		camera.save();
		camera.rotateY(degrees);// 根据角度来旋转Y轴
		camera.getMatrix(matrix);// 更新matrix这个矩阵
		camera.restore();
		if (mReverse) {
			// Reversed scale shrinks from scaleTimes to 1; with scaleTimes 2 and time 0.5 it is
			// 1.5.
			matrix.postScale(1.0f + (scaleTimes - 1.0f) * (1.0f - interpolatedTime),
					1.0f + (scaleTimes - 1.0f) * (1.0f - interpolatedTime), mPivotX - mPivotXValue,
					mPivotY - mPivotYValue);
		} else {
			matrix.postScale(1.0f + (scaleTimes - 1.0f) * interpolatedTime,
					1.0f + (scaleTimes - 1.0f) * interpolatedTime, mPivotX - mPivotXValue, mPivotY - mPivotYValue);
		}
	}

	public void reverse() {
		mReverse = !mReverse;
	}

	public boolean isReverse() {
		return mReverse;
	}

	/**
	 * The new value reaches the scale pivot at once, but the resolved pivot changes only at the
	 * next initialize.
	 */
	public void setPivotXValue(float pivotXValue) {
		mPivotXValue = pivotXValue;
	}

	public void setPivotYValue(float pivotYValue) {
		mPivotYValue = pivotYValue;
	}

	private float resolvePivotY(float value, int parentHeight, int height) {
		return value * parentHeight / (parentHeight - height);
	}

	private float resolvePivotX(float value, int parentWidth, int width) {
		return value * parentWidth / (parentWidth - width);
	}
}
