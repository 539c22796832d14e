/*
 * Animates trailing dots after a fixed text in a TextView: DotsAnimator posts itself to the view
 * every 300 ms and appends zero to three dots in a cycle. stopAnimation removes pending posts and
 * marks the animator stopped, optionally resetting to the bare text. stop resets the text and then
 * posts a new run after 300 ms, so the animation resumes.
 */
package com.torsano.visitor.loading;

import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载指示器(... 动画)
 * 
 */
public class LoadingIndicator {

	DotsAnimator animator;

	public LoadingIndicator(TextView view , String text) {
		animator = new DotsAnimator(view, text);
	}

	/**
	 * 重置文字后重新开始动画
	 */
	public void stop() {
		reset();
		if(animator != null){
			animator.stop();
		}
	}

	/**
	 * 停止动画并重置文字
	 */
	public void reset() {
		stopAnimation(true);
	}

	/**
	 * 停止动画
	 * 
	 * @param text 是否重置文字
	 */
	public void stopAnimation(boolean text) {
		if(animator != null){
			animator.stopAnimation(text);
		}
	}
	
	public boolean isStopped(){
		if(animator != null){
			return animator.isStopped();
		}
		// With no animator this reports false.
		return false;
	}
	
	static class DotsAnimator implements Runnable {
		
		String text;
		TextView view;
		AtomicBoolean stopped;
		int dotCount;
		
		public DotsAnimator(TextView view , String text){
			this.text = text;
			this.view = view;
			stopped = new AtomicBoolean(false);
			dotCount = 0;
			// The bare text shows at once; no run is posted until stop or scheduleNext is called.
			updateText();
		}
		
		@Override
		public void run() {
			if(stopped == null || stopped.get()){
				return;
			}
			int delay = 300;
			// The count cycles 1, 2, 3, 0: with text "Wait" the view shows "Wait.", "Wait..",
			// "Wait...", then "Wait".
			if(++dotCount > 3){
				dotCount = 0;
			}
			if(dotCount < 0){
				dotCount = 0;
				delay = 50;
			}
			updateText();
			scheduleNext(delay);
		}
		
		private void updateText(){
			StringBuilder sb = new StringBuilder(text);
			for(int i = 0 ; i < dotCount ; i ++){
				sb.append(".");
			}
			if(view != null){
				view.setText(sb.toString());
			}
		}
		
		/**
		 * 延迟 300ms 后开始动画
		 */
		public void stop(){
			scheduleNext(300);
		}
		
		public void scheduleNext(int delay){
			if(view != null){
				view.postDelayed(this, delay);
			}
			// Clearing the flag here lets a stopped animator run again once it is rescheduled.
			stopped.set(false);
		}
		
		public void stopAnimation(boolean text) {
			stopped.set(true);
			dotCount = 0;
			if(view != null){
				view.removeCallbacks(this);
			}
			if(text){
				updateText();
			}
		}
		
		public boolean isStopped(){
			return stopped != null && stopped.get();
		}
	}
}
