/*
 * One click listener class serves two actions, chosen by kind. Kind 0 forwards the click to the
 * view model's onBackClick, and any other value opens RecoveryPhraseActivity through the view
 * model's activity. viewModel must be set before the first click.
 */
package app.binding;

import com.quarovia.depoc.views.activities.RecoveryPhraseActivity;

public final class NavigationClickListener2 implements android.view.View.OnClickListener {
	public final int kind;

	public app.login.LoadingActivity viewModel;

	public NavigationClickListener2(final int kind) {
		this.kind = kind;
	}

	@Override
	public final void onClick(final android.view.View view) {
		switch (kind) {
			default:
				{
					android.content.Intent intent = new android.content.Intent(view.getContext(), RecoveryPhraseActivity.class);
					viewModel.getActivity().startActivity(intent);
				}
				break;
			
			case 0:
				viewModel.onBackClick(view);
				break;
		}
	}
}
