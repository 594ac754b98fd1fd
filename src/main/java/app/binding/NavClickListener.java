/*
 * Click handler shared by two buttons: type 0 opens the profile screen, and every other type opens
 * the QR scanner with the SCAN_QR_TYPE extra set to SCAN_NFT, both started from the fragment's
 * activity.
 */
package app.binding;

import android.content.Intent;
import android.view.View;

import com.quarovia.depoc.views.activities.ProfileActivity;
import com.quarovia.depoc.views.activities.ScanQrActivity;

import app.nft.NftCollectionFragment;

public final class NavClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be assigned before the first click, since onClick dereferences it without a null check.
     */
    public NftCollectionFragment viewModel;

    public NavClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Intent intent = new Intent(viewModel.getActivity(), ProfileActivity.class);
                viewModel.getActivity().startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(viewModel.getActivity(), ScanQrActivity.class);
                intent.putExtra("SCAN_QR_TYPE", "SCAN_NFT");
                viewModel.getActivity().startActivity(intent);
                return;
            }
        }
    }
}
