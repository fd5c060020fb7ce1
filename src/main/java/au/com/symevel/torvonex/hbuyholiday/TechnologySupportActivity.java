/*
 * Support screen: a close icon ends the activity, tapping the chat image saves an image to the
 * system album, and a header image is loaded from a remote address. Views are bound in onCreate,
 * and the status bar spacer is sized again on every resume.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.NavigationBarUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.library.ImageLoader;

public class TechnologySupportActivity extends AppCompatActivity {
    @BindView(R.id.close_activity)
    ImageView closeActivity;
    @BindView(R.id.tech_support_chat)
    SumeFitImage techSupportChat;
    @BindView(R.id.statue_view)
    View statueView;
    @BindView(R.id.tech_support_wechat)
    SumeFitImage techSupportWechat;
    @BindView(R.id.tech_support_relayout)
    RelativeLayout techSupportRelayout;
    @BindView(R.id.tech_support_image)
    SumeFitImage techSupportImage;
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on each resume, not only at creation, so the spacer height is reapplied after
        // returning to the screen.
        NavigationBarUtil.setStatueheight(this,statueView,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology_support);
        ButterKnife.bind(this);
        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        techSupportChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the image view and its enclosing layout to AppUtils, which performs the
                // save.
                AppUtils.SaveImageToSysAlbum(TechnologySupportActivity.this,techSupportImage,techSupportRelayout);
            }
        });
        ImageLoader.loadImage(imageView,"https://image.shop.example/technology_sharing_top.png");
    }
}
