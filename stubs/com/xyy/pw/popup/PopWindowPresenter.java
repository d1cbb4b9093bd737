// Stand-in for the popup window SDK's presenter: only its play-button listener.
package com.xyy.pw.popup;

import android.view.View;

public class PopWindowPresenter {
    public interface PlayBtnOnClickListener {
        void onClick(View view, boolean startLastPage, boolean hideWindow, boolean executeCallbackOnUnityMainThread);
    }
}
