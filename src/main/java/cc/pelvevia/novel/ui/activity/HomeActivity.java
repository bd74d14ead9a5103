package cc.pelvevia.novel.ui.activity;

import android.app.Activity;

/** The home screen */
public class HomeActivity extends Activity {
}
