/*
 * Adapts a ProfileRefreshRunnable into a Runnable so it can be posted to a Handler; run invokes
 * the wrapped callback the same way whatever type holds.
 */
package app.login;

import kotlin.jvm.functions.Function0;
import app.tasks.ProfileRefreshRunnable;

public final class ScheduledCallback implements Runnable{
	public final int type;
	public final Function0 callback;

	public ScheduledCallback(ProfileRefreshRunnable callback,int type) {
		this.type=type;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (type){
			case 0:{
				this.callback.invoke();
				return;
			}default:{
			this.callback.invoke();
			return;
		}
		}
	}
}
