/*
 * Binds the fragment_debugger_dialog layout, a LinearLayout root with one text view whose id is
 * monkey_result. inflate creates the tree from the layout and passes its root to bind. bind looks
 * up that single child and builds the binding, or throws with the id's resource name when the
 * child is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentDebuggerDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TypeCompatTextView monkeyResult;

    public FragmentDebuggerDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TypeCompatTextView monkeyResult) {
        this.rootView = rootView;
        this.monkeyResult = monkeyResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebuggerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below so that bind still
        // gets the layout root.
        View root = inflater.inflate(R.layout.fragment_debugger_dialog, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDebuggerDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // With one lookup, a break can only ever report monkey_result.
        missingId: {
            id = R.id.monkey_result;
            TypeCompatTextView monkeyResult = ViewBindings.findChildViewById(rootView, id);
            if (monkeyResult == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new FragmentDebuggerDialogBinding((LinearLayout) rootView, monkeyResult);
        }
        // Resolves the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
