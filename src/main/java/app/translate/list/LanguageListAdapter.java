/*
 * Shows one of three language pickers, chosen by listType: the source and target lists draw from
 * LanguageCatalog.languages, the correction list from ocrLanguages. Each row shows the language
 * name and a flag that is visible only on that list's current choice. Each row also gets the
 * matching click listener, which updates and saves the choice and then calls selectionCallback.
 */
package app.translate.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.translator.free.R;
import com.ai.translator.free.data.model.Language;

import app.binding.BannerBinding;
import app.data.LanguageCatalog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner to hear about a changed selection; the click listeners invoke it after
     * saving and skip it while null.
     */
    public Function0<Unit> selectionCallback;
    // 81: from-language list, 82: to-language list, 83: cor-from-language list
    public final int listType;

    public LanguageListAdapter(int listType) {
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language_list, parent, false);
        // Tracks which view is being looked up, so the error below names the first missing one:
        // chosen_flag if the flag is absent, language_name if only the name is.
        int missingId = R.id.chosen_flag;
        ImageView chosenFlag = (ImageView) root.findViewById(R.id.chosen_flag);
        if (chosenFlag != null) {
            // The layout root must be a ConstraintLayout; it fills both layout arguments of the
            // binding.
            ConstraintLayout layout = (ConstraintLayout) root;
            TextView languageName = (TextView) root.findViewById(R.id.language_name);
            if (languageName != null) {
                BannerBinding binding = new BannerBinding(layout, chosenFlag, layout, languageName);
                return new LanguageViewHolder(binding);
            }
            missingId = R.id.language_name;
        }
        // Reached only when a required view is missing; getResourceName turns the id into its full
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        List<Language> list;
        // Type 83 counts the OCR list; every other value, unknown ones included, counts the main
        // list.
        if (listType == 83) {
            list = LanguageCatalog.ocrLanguages;
        } else {
            list = LanguageCatalog.languages;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // Bind from the same list that getItemCount() counts
        List<Language> list = listType == 83 ? LanguageCatalog.ocrLanguages : LanguageCatalog.languages;
        Language language = list.get(position);
        viewHolder.binding.languageName.setText(language.getLanguage());
        switch (listType) {
            case 81: {
                ImageView chosenFlag = viewHolder.binding.chosenFlag;
                boolean notChosen = !Intrinsics.areEqual(LanguageCatalog.currentFromLanguage, language);
                // The flag is set both ways on every bind, because a recycled holder may still
                // show the flag from another row.
                int visibility = notChosen ? View.GONE : View.VISIBLE;
                chosenFlag.setVisibility(visibility);
                // Each bind installs a new listener holding this row's Language, replacing
                // whatever listener a recycled holder had.
                viewHolder.itemView.setOnClickListener(new FromLanguageClickListener(language, this));
                return;
            }
            case 82: {
                ImageView chosenFlag = viewHolder.binding.chosenFlag;
                boolean notChosen = !Intrinsics.areEqual(LanguageCatalog.currentToLanguage, language);
                int visibility = notChosen ? View.GONE : View.VISIBLE;
                chosenFlag.setVisibility(visibility);
                viewHolder.itemView.setOnClickListener(new ToLanguageClickListener(language, this));
                return;
            }
            case 83: {
                ImageView chosenFlag = viewHolder.binding.chosenFlag;
                boolean notChosen = !Intrinsics.areEqual
                        (LanguageCatalog.currentCorFromLanguage, language);
                int visibility = notChosen ? View.GONE : View.VISIBLE;
                chosenFlag.setVisibility(visibility);
                viewHolder.itemView.setOnClickListener
                        (new CorrectionLanguageClickListener(language, this));
                return;
            }
            // Other listType values show only the name; no flag visibility or listener is set
            // here.
            default:
                return;
        }
    }
}
