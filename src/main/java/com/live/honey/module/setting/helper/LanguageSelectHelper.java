/*
 * Shows a bottom-sheet language picker with four rows, where each row has a tag view whose
 * selected state marks the current choice. The constructor builds the sheet once. show() seeds
 * both the current and the selected code and highlights the matching row. Row taps change only
 * selectedLanguage and the highlight, while OK reports a switch event when the choice differs,
 * hands the code to the callback and dismisses the sheet.
 */
package com.live.honey.module.setting.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.live.honey.R;
import com.live.honey.module.setting.SettingReport;

public class LanguageSelectHelper {
    public Context context;

    public BottomSheetDialog dialog;
    public LanguageSelectCallback callback;

    /**
     * currentLanguage is the code passed to show(), and selectedLanguage follows the row taps; the
     * two are compared when OK is pressed.
     */
    public String currentLanguage;
    public String selectedLanguage;
    public FrameLayout englishLayout;
    public FrameLayout arabicLayout;
    public FrameLayout turkishLayout;
    public FrameLayout indonesianLayout;
    public View englishTag;
    public View arabicTag;
    public View turkishTag;
    public View indonesianTag;
    public TextView okButton;

    public LanguageSelectHelper(Context context, LanguageSelectCallback callback) {
        this.context = context;
        this.callback = callback;
        // The dialog is built here, so show() can be called right after construction without a
        // null check.
        initView();
    }

    public final void initView() {
        View view = View.inflate(context, R.layout.layout_language_selected, null);

        englishLayout = view.findViewById(R.id.layout_select_english);
        englishTag = view.findViewById(R.id.tag_select_english);
        arabicLayout = view.findViewById(R.id.layout_select_arabic);
        arabicTag = view.findViewById(R.id.tag_select_arabic);
        turkishLayout = view.findViewById(R.id.layout_select_tr);
        turkishTag = view.findViewById(R.id.tag_select_tr);
        indonesianLayout = view.findViewById(R.id.layout_select_id);
        indonesianTag = view.findViewById(R.id.tag_select_id);

        okButton = view.findViewById(R.id.btn_ok);
        // Listeners are bound only after every row and tag field is looked up, because the method
        // references use those fields.
        bindClickListeners();

        // If initView runs again, the existing dialog is kept and only its content view is
        // replaced.
        if (dialog == null) {
            dialog = new BottomSheetDialog(context);
        }
        dialog.setContentView(view);
        // Clears the background of the sheet container so that only the inflated layout's own
        // background shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    public final void onEnglishClick(View view) {
        selectedLanguage = "en";
        updateSelection(englishTag);
    }

    public final void onTurkishClick(View view) {
        selectedLanguage = "tr";
        updateSelection(turkishTag);
    }

    public final void onArabicClick(View view) {
        selectedLanguage = "ar";
        updateSelection(arabicTag);
    }

    public final void onIndonesianClick(View view) {
        selectedLanguage = "id";
        updateSelection(indonesianTag);
    }

    public final void onOkClick(View view) {
        // TextUtils.equals treats two nulls as equal. The event is sent only on a real change, but
        // the callback below fires even when the code is unchanged.
        if (!TextUtils.equals(selectedLanguage, currentLanguage)){
            SettingReport.INSTANCE.send("status_switchLanguage_success");
        }

        if (callback != null) {
            callback.onLanguageSelected(selectedLanguage);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Dropping the callback means a later OK press still dismisses the sheet but notifies no
        // one.
        callback = null;
    }

    public final void bindClickListeners() {
        englishLayout.setOnClickListener(this::onEnglishClick);
        turkishLayout.setOnClickListener(this::onTurkishClick);
        arabicLayout.setOnClickListener(this::onArabicClick);
        indonesianLayout.setOnClickListener(this::onIndonesianClick);
        okButton.setOnClickListener(this::onOkClick);
    }

    /**
     * Exactly the tag passed in is marked selected and the other three are cleared; passing a view
     * that is not one of the tags clears all four.
     */
    public final void updateSelection(View selectedTag) {
        englishTag.setSelected(selectedTag == englishTag);
        arabicTag.setSelected(selectedTag == arabicTag);
        turkishTag.setSelected(selectedTag == turkishTag);
        indonesianTag.setSelected(selectedTag == indonesianTag);
    }

    public void show(String currentLanguageCode) {
        this.currentLanguage = currentLanguageCode;
        // start from the current language so confirming without a choice changes nothing
        this.selectedLanguage = currentLanguageCode;
        // A null code throws from this switch. An unknown code leaves the highlight from the
        // previous show while selectedLanguage holds that unknown code.
        switch (currentLanguageCode) {
            case "en":
                updateSelection(englishTag);
                break;
            case "tr":
                updateSelection(turkishTag);
                break;
            case "ar":
                updateSelection(arabicTag);
                break;
            case "id":
                updateSelection(indonesianTag);
                break;
        }
        dialog.show();
    }
}
