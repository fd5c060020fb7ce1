// Stand-in for Skeleton (com.ethanhua.skeleton): puts a placeholder layout in a view's place until hide().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen {
    private final View actualView;
    private final View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        ViewGroup parent = (ViewGroup) actualView.getParent();
        View placeholder = LayoutInflater.from(actualView.getContext()).inflate(builder.layoutRes, parent, false);
        skeletonView = builder.shimmer ? new ShimmerLayout(placeholder, builder.colorRes, builder.angle) : placeholder;
    }

    private void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
    }

    /** Puts the real view back; does nothing once done. */
    public void hide() {
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeView(skeletonView);
            parent.addView(actualView, index, actualView.getLayoutParams());
        }
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        /**
         * White here, whereas Skeleton's default colour is its own shimmer_color resource.
         */
        private int colorRes = android.R.color.white;
        private int angle = 20;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** true (the default): a light band sweeps over the placeholder. */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Colour resource of the shimmer band. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Tilt of the shimmer band in degrees. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
