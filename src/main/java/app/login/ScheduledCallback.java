package app.login;

import app.functions.ProfileRefreshRunnable;

/**
 * Every type value takes the same action, calling d() on the stored callback.
 */
public final class ScheduledCallback implements Runnable{
	public final int type;
	public final Q5.a_2 callback;

	public ScheduledCallback(ProfileRefreshRunnable callback,int type) {
		this.type=type;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (type){
			case 0:{
				Q5.a_2
						tmp0 = this.callback;
				tmp0.d();
				return;
			}default:{
			Q5.a_2 target =
					this.callback;
			target.d();
			return;
		}
		}
	}
}
