/*
 * Builds a link post from a title and description, pointing at the URL parsed from
 * Constants.BITLY, and shows it through a ShareDialog the caller supplies.
 */
package com.altalin.wordagram.facebook;

import android.content.Context;
import android.net.Uri;

import com.altalin.wordagram.Constants;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class Facebook {

    public Facebook(){

    }

    public void InitializeFacebook(Context context){
        FacebookSdk.sdkInitialize(context);
    }

    public void shareDialog(ShareDialog shareDialog, String title, String desc) {
        // When the dialog cannot show link content, nothing is shown and no error is reported.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(title)
                    .setContentDescription(desc)
                    .setContentUrl(Uri.parse(Constants.BITLY))
                    .build();
            shareDialog.show(linkContent);
        }
    }
}
