/*
 * Shows one image chosen by the caller. The drawable resource id is read from the fragment's
 * arguments under "key" and set on the ImageView in the inflated layout.
 */
package au.com.symevel.torvonex.contronller.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import au.com.symevel.torvonex.R;

public class SplashFragment extends Fragment {
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment, container, false);
        imageView = (ImageView) view.findViewById(R.id.show);
        // Arguments must be set before the view is created. With no arguments this is null and
        // getInt throws, and with no "key" entry getInt returns 0.
        Bundle bundle = getArguments();
        int res = bundle.getInt("key");
        imageView.setImageResource(res);
        return view;
    }

}
