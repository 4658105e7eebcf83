package digitalread18.news.prajavani18;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The reader chooses the article text size here. The choice is kept in the default shared
 * preferences under "pref_ananda_textsize" as "small", "medium" (the default) or "big", which the
 * article screens read when they resume.
 */
public class Settings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
