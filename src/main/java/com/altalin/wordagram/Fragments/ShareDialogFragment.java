/*
 * Dialog that prompts the player to share, built like the other dialogs. onCreateView inflates and
 * binds the layout, and renderUI applies fonts. The share button reports an event, closes the
 * dialog, and then calls the base class's share.
 */
package com.altalin.wordagram.Fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.altalin.wordagram.R;
import com.altalin.wordagram.utils.FontCache;
import com.altalin.wordagram.utils.utilities;

public class ShareDialogFragment extends BaseDialogFragment {

    @InjectView(R.id.cross) ImageView cross;
    @InjectView(R.id.message) TextView message;
    @InjectView(R.id.total) TextView total;
    @InjectView(R.id.share_button) Button share_button;

    public static ShareDialogFragment newInstance( ) {
        ShareDialogFragment fragment = new ShareDialogFragment( );
        return fragment;
    }

    @Override protected int getWidthToBeSet() {
        // 0.85 of the screen width, truncated: a 1080-pixel screen gives 918.
        return ( int ) ( 0.85 * utilities.getScreenWidthUsingDisplayMetrics( activityContext ) );
    }

    @Override
    protected int getHeightToBeSet() {
        return ( int ) ( 0.75 * utilities.getScreenHeightUsingDisplayMetrics( activityContext ) );
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate( R.layout.dialog_share, container, false );


        // getDialog() is non-null only when the fragment is shown as a dialog, and the feature
        // must be requested before content is shown.
        getDialog( ).requestWindowFeature( Window.FEATURE_NO_TITLE );
        getDialog( ).setCanceledOnTouchOutside( false );
        // Binding must come before renderUI, which sets fonts on the bound views.
        ButterKnife.inject( this , rootView );

        renderUI( );
        return rootView;
    }

    private void renderUI( ) {
        FontCache.get( FontCache.GOTHAM_ROUND_BOLD , app );
        Typeface semiBoldFont = FontCache.get( FontCache.GOTHAM_ROUND_MEDIUM , app );
        Typeface normalFont = FontCache.get( FontCache.GOTHAM_ROUND_BOOK , app );

        message.setTypeface( normalFont );
        share_button.setTypeface( semiBoldFont );
        total.setTypeface( semiBoldFont );

    }

    @OnClick( R.id.share_button ) public void onClickShareButton( ) {
        app.playClickButtonSound( );

        // Passes these three strings to app.parseEvents before the dialog closes and sharing
        // starts.
        app.parseEvents( "Type" , "Now" , "Rate" );
        // Closing comes first, so the dialog is already dismissed when share runs.
        dismissDialog( getDialog( ) );
        share( );
    }


    /**
     * Closes the dialog without reporting an event or sharing.
     */
    @OnClick( R.id.cross ) public void onClickCross( ) {
        dismissDialog( getDialog( ) );
    }
}
