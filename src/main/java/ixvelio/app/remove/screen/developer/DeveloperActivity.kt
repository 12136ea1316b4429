/*
 * Inflates activity_developer and gives each of its two buttons a shared listener from
 * app.dialogs, built with this activity and 3.
 */
package ixvelio.app.remove.screen.developer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.ControlClickListener
import app.dialogs.FeatureClickListener
import ixvelio.app.remove.R

/**
 * The developers' screen: back closes it, the other button opens ironSource's test suite.
 */
class DeveloperActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first: the lookups below search this layout and would find
        // nothing before it.
        setContentView(R.layout.activity_developer)
        findViewById<View>(R.id.btnDeveloperBack).setOnClickListener(ControlClickListener(this, 3))
        findViewById<View>(R.id.btnAdsTestSuite).setOnClickListener(FeatureClickListener(this, 3))
    }
}
