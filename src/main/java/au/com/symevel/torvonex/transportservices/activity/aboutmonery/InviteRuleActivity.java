/*
 * Static invitation-rules page that sets the button image, closes on back, and sizes the
 * status-bar spacer on each resume. Views are looked up directly with findViewById.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

public class InviteRuleActivity extends AppCompatActivity {
  /**
   * It is kept as a field only because onResume needs it after onCreate.
   */
  private View statueView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_rule);
    statueView = findViewById(R.id.statue_view);
    SumeFitImage invite_rule_button = findViewById(R.id.iv_button);
    invite_rule_button.setImageResource(R.mipmap.iv_red_bag);
    // The back button's ID comes from a library's R class, so the layout must contain a view with
    // that ID, or findViewById returns null.
    findViewById(com.jess.arms.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    NavigationBarUtil.setStatueheight(this, statueView, true);
  }
}
