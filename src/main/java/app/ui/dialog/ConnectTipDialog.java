/*
 * Shows a two-button prompt dialog with an optional title, message and button labels. The
 * constructor stores two required callbacks and the texts, and createBinding inflates the layout
 * and checks its four text views. bindViews styles the container and connect button and wires both
 * buttons to listeners that run a callback and then dismiss. It also copies any non-null text onto
 * its view.
 */
package app.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.translator.free.R;

import app.binding.ListItemBinding;

import common.util.Extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectTipDialog extends BaseBindingDialog<ListItemBinding> {
    public final Function0<Unit> onPositiveClick;
    public final Function0<Unit> onNegativeClick;
    public String title;
    public String content;
    public String positiveText;
    public String negativeText;

    // Bits of defaultsMask mark arguments left at their default value.
    public ConnectTipDialog(Function0 positiveClick, Function0 negativeClick, String titleText, String contentText, String connectText, String cancelText, int defaultsMask) {
        Intrinsics.checkNotNullParameter(positiveClick, "onPositiveClick");
        Intrinsics.checkNotNullParameter(negativeClick, "onNegativeClick");
        // Bit 4 nulls the title, 8 the content and 16 the connect label; for example a mask of 12
        // keeps only connectText, so positiveText is set while title and content stay null and the
        // layout's own text shows.
        String titleValue = (defaultsMask & 4) != 0 ? null : titleText;
        String contentValue = (defaultsMask & 8) != 0 ? null : contentText;
        String connectValue = (defaultsMask & 16) != 0 ? null : connectText;
        this.onPositiveClick = positiveClick;
        this.onNegativeClick = negativeClick;
        this.title = titleValue;
        this.content = contentValue;
        this.positiveText = connectValue;
        // The cancel label always starts null here whatever cancelText holds; it only shows if
        // negativeText is assigned before bindViews runs.
        this.negativeText = null;
    }

    @Override
    public ListItemBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.dialog_connect_tip, (ViewGroup) null, false);
        // missingId always holds the ID being looked up, so if the connect view is absent the
        // exception names R.id.connect; lookups go cancel, connect, content, title.
        int missingId = R.id.cancel;
        TextView cancelView = (TextView) root.findViewById(R.id.cancel);
        if (cancelView != null) {
            missingId = R.id.connect;
            TextView connectView = (TextView) root.findViewById(R.id.connect);
            if (connectView != null) {
                // The root itself must be a LinearLayout and is passed both as the binding root
                // and as its container.
                LinearLayout linearLayout = (LinearLayout) root;
                missingId = R.id.content;
                TextView contentView = (TextView) root.findViewById(R.id.content);
                if (contentView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) root.findViewById(R.id.title);
                    if (titleView != null) {
                        ListItemBinding listItemBinding = new ListItemBinding((LinearLayout) root, cancelView, connectView, linearLayout, contentView, titleView);
                        Intrinsics.checkNotNullExpressionValue(listItemBinding, "inflate(layoutInflater)");
                        return listItemBinding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void bindViews() {
        LinearLayout linearLayout = ((ListItemBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.container");
        // Corner radii are 8 for the whole panel and 23 for the connect button.
        Extensions.setRoundCorners(linearLayout, 8);
        TextView textView = ((ListItemBinding) getBinding()).connect;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.connect");
        Extensions.setRoundCorners(textView, 23);
        ((ListItemBinding) getBinding()).connect.setOnClickListener(new ConnectClickListener(this));
        ((ListItemBinding) getBinding()).cancel.setOnClickListener(new CancelClickListener(this));
        // Null text fields leave whatever the layout defines, so each label is only overridden
        // when supplied.
        String titleValue = this.title;
        if (titleValue != null) {
            ((ListItemBinding) getBinding()).title.setText(titleValue);
        }
        String contentValue = this.content;
        if (contentValue != null) {
            ((ListItemBinding) getBinding()).content.setText(contentValue);
        }
        String connectValue = this.positiveText;
        if (connectValue != null) {
            ((ListItemBinding) getBinding()).connect.setText(connectValue);
        }
        String cancelValue = this.negativeText;
        if (cancelValue != null) {
            ((ListItemBinding) getBinding()).cancel.setText(cancelValue);
        }
    }
}
