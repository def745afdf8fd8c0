/*
 * Draws an elimination roulette: a pie of colored sectors, one per remaining participant, each
 * with an avatar, under a ring bitmap. setTurnTableData takes the remaining and loser lists from a
 * WheelDataBean, and start() spins the wheel until the first loser's sector sits under the 270°
 * (top) pointer. After each spin, delayed handler posts remove that sector and report it to the
 * ITurnTableStateListener. They then spin again for the next loser until one participant is left,
 * which is reported as the success. isStart stops new data and repeated starts while a round runs,
 * and reset() cancels the animator and pending posts and recycles avatar bitmaps.
 */
package com.live.honey.live.component.game.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.live.honey.R;
import com.live.honey.live.bean.WheelDataBean;
import com.live.honey.live.bean.WheelRole;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.UserImageLoader;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.SafeRunnable;
import com.welvavik.core.thread.ThreadType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TurntableView extends View {
	private int mWid, mHei;
	private int mCenterX, mCenterY;
	private Paint mPaint = new Paint();
	private Paint emptyPaint = new Paint();
	private Paint avatarBgPaint = new Paint();
	private int mRadius;//盘面半径
	private int mPanNum;//盘面块数

	private float mPercentage = 0.75f;
	/**
	 * 270° is the top of the view in Android's clockwise-from-three-o'clock angles; initTurnTable
	 * centers sector 0 on it.
	 */
	private float startAngle = 270;

	private int mScreenHeight;
	private int mScreenWidth;

	private float mStartX, mStartY;
	private float mOffsetAngle;//每块的角度
	/**
	 * setRotate keeps this in [0, 360); sector i is drawn from this angle plus i times
	 * mOffsetAngle.
	 */
	private float mCurrentAngle = 270;//当前起始角度
	private long mDuration = 3000;//默认动画时长
	private long DISPLAY_DURATION = 500;//显示淘汰结果前的延迟
	private long RESULT_DURATION = 1500;//淘汰结果的显示时长
	private GestureDetectorCompat mDetector;
	private ValueAnimator mOnFlingAnimator;

	private ITurnTableStateListener turnTableStateListener;

	private boolean isClockwise = true;//转向
	private ITurntableListener listener;

	private List<WheelRole> remainUser;
	private List<WheelRole> loseUser;
	private WheelDataBean turnTableBean;

	private ValueAnimator valueAnimator;

	private String TAG = "TurntableView";

	/**
	 * Fraction of the target sector, measured from its starting edge, that ends up under 270° when
	 * a spin stops.
	 */
	private float mRandomPositionPro = 0.2f;

	private boolean isDrawingLottery = false;

	/**
	 * Avatars sit at this fraction of mRadius from the center, along each sector's middle angle.
	 */
	private float avatarProp = 0.5f;

	/**
	 * Width in dp; getAvatarRadius divides it with integer division.
	 */
	private int avatarWidth = 36;

	private Bitmap defaultAvatar = null;

	private Bitmap strokeBmp = null;

	/**
	 * Thickness of the ring bitmap; sectors are drawn inside an oval inset by this amount so the
	 * ring frames them.
	 */
	private int strokeWidth = UIUtil.dpToPxFloat(23);

	/**
	 * True from start() until a round ends through resetStart(); while set, setTurnTableData and
	 * start() do nothing.
	 */
	private boolean isStart = false;

	/**
	 * Carries the delayed result and next-spin posts; reset() clears them all.
	 */
	private final android.os.Handler handler = new Handler();

	public TurntableView(Context context) {
		this(context, null);
	}

	public TurntableView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TurntableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);

		avatarBgPaint.setColor(Color.WHITE);
		emptyPaint.setColor(Color.parseColor("#ffcf72"));

		this.mScreenHeight = getResources().getDisplayMetrics().heightPixels;
		this.mScreenWidth = getResources().getDisplayMetrics().widthPixels;

		// Decoded once per view and shared by every draw; release() recycles them.
		defaultAvatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_avatar);
		strokeBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_roulette_bg);

	}

	private void drawBackground(Canvas canvas) {
		mPaint.setStyle(Paint.Style.FILL);
		RectF oval = new RectF(0, 0, mWid, mHei);
		RectF oval2 = new RectF(strokeWidth, strokeWidth, mWid - strokeWidth, mHei - strokeWidth);

		// The plain fill shows through when there are no sectors, for example after initTurnTable
		// sets mPanNum to 0.
		canvas.drawOval(oval2, emptyPaint);
		float angle = mCurrentAngle;
		// Bounded by mPanNum rather than the list size, so with mPanNum 0 the list, which may then
		// be null, is never read.
		for (int index = 0; index < mPanNum; index++) {
			mPaint.setColor(Color.parseColor(remainUser.get(index).getColor()));
			canvas.drawArc(oval2, angle, mOffsetAngle, true, mPaint);
			angle += mOffsetAngle;
		}

		if (strokeBmp != null) {
			// Drawn last, over the full bounds, so the ring covers the outer edge of the sectors.
			canvas.drawBitmap(strokeBmp, null, oval, mPaint);
		}
	}

	private void drawImage(Canvas canvas) {
		if (remainUser != null) {
			float imageHalfWidth = getAvatarRadius(remainUser.size());
			float circleRadius = imageHalfWidth + UIUtil.dpToPxFloat(2);

			//获取每个图片的起始角度
			float imageStartAngle = mCurrentAngle + mOffsetAngle / 2;
			for (int index = 0; index < remainUser.size(); index++) {
				// With avatarProp 0.5 the avatar center lies halfway out along the sector's
				// bisector.
				float xCoord = (float) (mCenterX + mRadius * avatarProp * Math.cos(Math.toRadians(imageStartAngle)));
				float yCoord = (float) (mCenterY + mRadius * avatarProp * Math.sin(Math.toRadians(imageStartAngle)));

				canvas.save();//保存当前的状态，对内容进行处理最后再恢复回来
				canvas.translate(xCoord, yCoord);
				// Rotating by 90 plus the angle leaves the avatar upright at the top (270 + 90 =
				// 360) and turns its top outward everywhere else.
				canvas.rotate(90 + imageStartAngle);

				RectF circleRectF = new RectF(-circleRadius, -circleRadius, circleRadius, circleRadius);
				RectF rectF = new RectF(-imageHalfWidth, -imageHalfWidth, imageHalfWidth, imageHalfWidth);

				// Falls back to the default image while the background load has not finished or
				// after the bitmap was recycled.
				Bitmap avatarBmp = (remainUser.get(index).getAvatarBmp() == null || remainUser.get(index).getAvatarBmp().isRecycled())
						? defaultAvatar : remainUser.get(index).getAvatarBmp();
				canvas.drawOval(circleRectF, avatarBgPaint);
				canvas.drawBitmap(avatarBmp, null, rectF, mPaint);

				canvas.restore();

				imageStartAngle += mOffsetAngle;
			}

		}
	}

	/**
	 * With avatarWidth 36 the radius is 18 dp for up to 3 users, 15 dp for 4 to 6, and 12 dp (36 /
	 * 3) for more, so avatars shrink as sectors narrow.
	 */
	private int getAvatarRadius(int userSize) {
		if (userSize >= 0 && userSize <= 3) {
			return UIUtil.dpToPxFloat(avatarWidth / 2);
		} else if (userSize > 3 && userSize <= 6) {
			return UIUtil.dpToPxFloat(avatarWidth / 2 - 3);
		} else {
			return UIUtil.dpToPxFloat(avatarWidth / 3);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawBackground(canvas);
		if (remainUser != null && !remainUser.isEmpty()) {
			drawImage(canvas);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWid = w;
		mHei = h;
		mCenterX = mWid / 2;
		mCenterY = mHei / 2;
		mRadius = mWid / 2;
		// Skips the division while there are no sectors, which would otherwise make the angle
		// infinite.
		if (mPanNum != 0) {
			mOffsetAngle = 360f / mPanNum;
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Ends the view's use: after reset() it also recycles the shared default and ring bitmaps.
	 */
	public void release() {
		reset();
		turnTableStateListener = null;
		if (defaultAvatar != null && !defaultAvatar.isRecycled()) {
			defaultAvatar.recycle();
			defaultAvatar = null;
		}
		if (strokeBmp != null && !strokeBmp.isRecycled()) {
			strokeBmp.recycle();
			strokeBmp = null;
		}
	}

	public void reset() {
		resetStart();
		// The bean is cleared before the animator is cancelled. Cancelling fires onAnimationEnd,
		// and its bean check then skips onEnd, which would otherwise read the remainUser list that
		// this method sets to null.
		turnTableBean = null;
		handler.removeCallbacksAndMessages(null);
		isDrawingLottery = false;
		if (remainUser != null) {
			for (WheelRole role : remainUser) {
				if (role.getAvatarBmp() != null && !role.getAvatarBmp().isRecycled()) {
					role.getAvatarBmp().recycle();
					role.setAvatarBmp(null);
				}
			}
			remainUser.clear();
		}
		remainUser = null;
		if (loseUser != null) {
			loseUser.clear();
		}
		loseUser = null;
		mPanNum = 0;
		mCurrentAngle = 270;
		if (valueAnimator != null) {
			valueAnimator.cancel();
			valueAnimator.removeAllUpdateListeners();
			valueAnimator.removeAllListeners();
			valueAnimator = null;
		}
	}

	public void resetStart() {
		this.isStart = false;
	}

	/**
	 * Ignored while a round is running, so a mid-round update cannot replace the lists being
	 * animated.
	 */
	public void setTurnTableData(WheelDataBean turnTableBean) {
		if (!isStart) {
			this.turnTableBean = turnTableBean;
			this.remainUser = turnTableBean.getRemainJoiner();
			this.loseUser = turnTableBean.getLoser();
			initTurnTable();
		}
	}

	/**
	 * Needs at least one loser and one remaining user, and the first loser must be found among the
	 * remaining users; otherwise isStart stays false.
	 */
	public void start() {
		if (!isStart) {
			if (loseUser == null || loseUser.isEmpty()) {
				return;
			}
			if (remainUser == null || remainUser.isEmpty()) {
				return;
			}
			int rotatePos = nextLosePos();
			if (rotatePos != -1) {
				isStart = true;
				startToRotate(rotatePos);
			}
		}
	}

	private void initTurnTable() {
		if (remainUser == null || remainUser.isEmpty()) {
			mPanNum = 0;
			// Only a stage value of 1 repaints an empty wheel.
			if (turnTableBean.getStage() == 1) {
				invalidate();
			}
			return;
		}
		mPanNum = remainUser.size();
		mOffsetAngle = 360f / mPanNum;
		// Centers sector 0 on the top: with 4 users, mOffsetAngle is 90 and mCurrentAngle is 270 -
		// 45 = 225, so sector 0 spans 225° to 315°.
		mCurrentAngle = startAngle - mOffsetAngle / 2;

		loadAvatar();

		invalidate();

		// A stage value of 3 reports success as soon as the data is shown, without a spin.
		if (turnTableBean.getStage() == 3) {
			if (turnTableStateListener != null) {
				turnTableStateListener.showSuccess(turnTableBean);
			}
		}
	}

	private void loadAvatar() {
		if (turnTableBean == null) {
			return;
		}
		// Iterates a copy, so removals from remainUser during a round do not disturb the
		// background loop; the WheelRole objects themselves are shared.
		final List<WheelRole> users = new ArrayList<>(turnTableBean.getRemainJoiner());
		MoliveThreadUtils.execute(ThreadType.Normal, new SafeRunnable(getContext()) {
			@Override
			public void startRun(@NonNull Context context) {
				for (WheelRole role : users) {
					Bitmap bitmap = UserImageLoader.avatarAsBitmap(context, role.getAvatar());
					role.setAvatarBmp(bitmap);
					// Repaints after each avatar arrives so faces appear one by one, and only
					// while the view is attached.
					MainThreadExecutor.post(() -> {
						if (TurntableView.this.isAttachedToWindow()) {
							TurntableView.this.invalidate();
						}
					});
				}
			}
		});
	}

	public void startRotate(ITurntableListener listener) {
		this.listener = listener;
		// The listener is replaced even when a spin in progress makes this call a no-op.
		if (isDrawingLottery) {
			return;
		}
		setScrollToPosition(getRandom(mPanNum));

	}

	public void startRotate(int position, ITurntableListener listener) {
		this.listener = listener;
		if (isDrawingLottery) {
			return;
		}
		if (position >= 0 && position < mPanNum) {
			setScrollToPosition(position);
		} else {
			setScrollToPosition(getRandom(mPanNum));
		}

	}

	/**
	 * Random.nextInt throws for max of zero or less, so callers need at least one sector.
	 */
	public int getRandom(int max) {
		Random random = new Random();
		return random.nextInt(max);
	}

	/**
	 * 转动到指定位置，位置越多指针区间越小
	 *
	 * @param position 要停下的盘面块
	 */
	private void setScrollToPosition(int position) {
		mRandomPositionPro = getRandomPositionPro();
		//要到达的目标位置
		float end = 270 - mOffsetAngle * (position + mRandomPositionPro);

		float start = mCurrentAngle;
		// Adding whole turns keeps the landing angle and makes every spin go forward at least
		// seven turns: from 225 to 67.5, 2880 is added, so the animation runs 225 → 2947.5, and
		// 2947.5 mod 360 is 67.5.
		end = end + ((end < start) ? 360 * 8f : 360 * 7f);
		valueAnimator = ValueAnimator.ofFloat(start, end);
		valueAnimator.setDuration(mDuration);
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				setRotate(value);
			}
		});
		valueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				// Blocks startRotate calls until the animation ends or is cancelled.
				isDrawingLottery = true;
				if (listener != null) {
					listener.onStart();
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				isDrawingLottery = false;
				// The bean check also skips onEnd after reset(), which nulls the bean before
				// cancelling.
				if (listener != null && turnTableBean != null) {
					listener.onEnd(position, remainUser.get(position));
				}
			}
		});
		valueAnimator.start();
	}

	/**
	 * Math.random() can return exactly 0, which would stop on a sector edge; that case uses the
	 * middle of the sector.
	 */
	public float getRandomPositionPro() {
		float random = (float) Math.random();
		if (random > 0 && random < 1) {
			return random;
		}
		return 0.5f;
	}

	private void setRotate(float rotate) {
		// Java's % keeps the sign of a negative value, so adding 360 before the second % maps, for
		// example, -30 to 330.
		mCurrentAngle = (rotate % 360 + 360) % 360;
		invalidate();
	}

	/**
	 * 取下一个淘汰者在剩余参与者中的位置，找到时将其移出淘汰列表
	 *
	 * @return 位置，找不到时为 -1
	 */
	private int nextLosePos() {
		if (loseUser == null || loseUser.isEmpty() || remainUser == null || remainUser.isEmpty()) {
			return -1;
		}
		String nextUid = loseUser.get(0).getUid();
		int position = -1;
		for (int index = 0; index < remainUser.size(); index++) {
			if (remainUser.get(index).getUid().equals(nextUid)) {
				position = index;
				break;
			}
		}
		// A loser whose uid is not among the remaining users stays at the head of the list, and
		// the caller gets -1.
		if (position != -1) {
			loseUser.remove(0);
		}
		return position;
	}


	/**
	 * Each spin's end schedules the removal after DISPLAY_DURATION and the next step
	 * RESULT_DURATION later, so an elimination takes the spin time plus 2 seconds.
	 */
	private void startToRotate(int position) {
		startRotate(position, new ITurntableListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onEnd(int pos, WheelRole user) {
				if (turnTableBean != null) {
					handler.postDelayed(() -> {
						//把结果更新到ui上
						displayWheelResultView(pos);
						handler.postDelayed(() -> {
							displayEliminatedUser();
						}, RESULT_DURATION);
					}, DISPLAY_DURATION);
				}
			}
		});
	}

	private void displayEliminatedUser() {
		if (turnTableStateListener != null) {
			turnTableStateListener.hideEliminated();
		}
		// More than one user left means another elimination. If the next loser cannot be found,
		// the round just ends with isStart false and no success call.
		if (remainUser.size() > 1) {
			int loseUID = nextLosePos();
			if (loseUID != -1) {
				startToRotate(loseUID);
			} else {
				resetStart();
			}
		} else {
			if (turnTableStateListener != null) {
				turnTableStateListener.showSuccess(this.turnTableBean);
			}
		}
	}

	private void displayWheelResultView(int pos) {
		// mCurrentAngle is left unchanged, so the remaining sectors widen from the same starting
		// angle; 4 users at 90° each become 3 at 120°.
		WheelRole loseUserInfo = remainUser.remove(pos);
		mPanNum = remainUser.size();
		mOffsetAngle = 360f / mPanNum;
		invalidate();
		if (turnTableStateListener != null) {
			turnTableStateListener.showEliminated(loseUserInfo);
		}
	}

	public void setTurnTableStateListener(ITurnTableStateListener turnTableStateListener) {
		this.turnTableStateListener = turnTableStateListener;
	}

	/**
	 * Callbacks from the elimination sequence, all run on the handler's thread: showEliminated
	 * when a sector is removed, hideEliminated before the next spin, showSuccess when one user
	 * remains.
	 */
	public interface ITurnTableStateListener {
		void showEliminated(WheelRole user);

		void hideEliminated();

		void showSuccess(WheelDataBean data);
	}

	public boolean isStart() {
		return isStart;
	}
}
