/*
 * Offers two language choices; each stores a language code through LanguageSelectionUtil, applies
 * the locale and closes, while the close icon just goes back.
 */
package rs.syrivel.ww1;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import rs.syrivel.ww1.utils.LanguageSelectionUtil;

public class LanguageSelectionActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        final LanguageSelectionUtil languageSelectionUtil = new LanguageSelectionUtil(this);

        findViewById(R.id.textView_languageSelection_serbian).setOnClickListener(view -> {
            languageSelectionUtil.setLanguage(languageSelectionUtil.LANGUAGE_CODE_US);
            // The choice is stored first, then the locale is applied, then the screen closes.
            // MainActivity separately listens for changes under the language preference key and
            // relaunches itself.
            languageSelectionUtil.setLanguageLocale();
            finish();
        });

        findViewById(R.id.textView_languageSelection_hungarian).setOnClickListener(view -> {
            languageSelectionUtil.setLanguage(languageSelectionUtil.LANGUAGE_CODE_HU);
            languageSelectionUtil.setLanguageLocale();
            finish();
        });

        findViewById(R.id.imageView_language_close).setOnClickListener(view -> onBackPressed());
    }

}
