/*
 * Edits a house's photo set. Images passed in under "data" fill a three-column grid that ends with
 * a type-3 add tile, and the large cover view mirrors whichever image is the cover. Tapping the
 * add tile opens the picker for the remaining slots; its result (request 188) swaps the add tile
 * for the new images followed by a fresh add tile. Tapping an image makes it the cover, and
 * deleting one shifts the cover index to match. On finish, the cover's compressed path goes first,
 * then the others, returned as the "img" extra.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonex.library.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.ImageMedia;
import com.luck.picture.lib.compress.ImageType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑图片
 */

public class EditPictureActivity extends BaseActivity {

    @BindView(R.id.bt_carry_out)
    Button btCarryOut;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.member_gridView)
    RecyclerView memberGridView;
    private AddImageViewAdapter addImageViewAdapter;
    /**
     * Activity copy of the adapter's cover index. It is used to redraw the previously marked tile
     * when the cover moves.
     */
    private int index;
    private ArrayList<ImageType> imagebean = new ArrayList<>();
    private ArrayList<LocalMedia> startData;

    private void initView() {
        startData = getIntent().getParcelableArrayListExtra("data");
        imagebean.addAll(ImageMedia.of(startData));
        // Appended last as the add tile; later code removes the last element on the assumption
        // that it is this tile.
        imagebean.add(new ImageType() {
            @Override
            public String getImagePath() {
                return null;
            }

            @Override
            public int getImageType() {
                return 3;
            }
        });
        addImageViewAdapter = new AddImageViewAdapter();
        memberGridView.setLayoutManager(new GridLayoutManager(this, 3));
        memberGridView.setAdapter(addImageViewAdapter);
        addImageViewAdapter.setNewInstance(imagebean);

        // Item 0 is the cover at start; when no images came in it is the add tile, so the default
        // icon shows.
        ImageType imageType = imagebean.get(0);
        if (imageType instanceof LocalMedia) {
            ImageLoader.loadImage(ivCover, (LocalMedia) imageType);
        } else {
            ImageLoader.loadImage(ivCover, R.mipmap.iv_add_default);
        }


        addImageViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                ImageType data = addImageViewAdapter.getItem(i);
                if (data.getImageType() == 3) {
                    //添加图片
                    if (10 == addImageViewAdapter.getData().size()) {
                        HbuyMdToast.makeText("最多添加九张图片");
                    } else {
                        // Slots left; for example, 6 items (five images plus the add tile) allows
                        // 4 more.
                        int maxSelect = (10 - addImageViewAdapter.getData().size());
                        ImageUtil.selectList(EditPictureActivity.this, maxSelect);
                    }
                } else {
                    // Mark the new cover, then redraw both the new tile and the old one at index
                    // so only one label shows, and finally remember the new position.
                    addImageViewAdapter.setIndex(i);
                    addImageViewAdapter.notifyItemChanged(i, null);
                    addImageViewAdapter.notifyItemChanged(index, null);
                    index = i;
                    if (data instanceof LocalMedia) {
                        ImageLoader.loadImage(ivCover, (LocalMedia) data);
                    } else {
                        ImageLoader.loadImage(ivCover, R.mipmap.iv_add_default);
                    }
                }
            }
        });

        addImageViewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                addImageViewAdapter.removeAt(i);
                int cover = addImageViewAdapter.getIndex();
                // The cover shifts back when an earlier tile was removed, or when it now points at
                // the trailing add tile. Example: images 0 to 3 plus the add tile, cover 3
                // deleted, size becomes 4, 3 equals 4-1, so cover becomes 2. With cover 0 it stays
                // 0, and if no images remain the add tile is shown as the default icon.
                if (i < cover || (cover > 0 && cover == addImageViewAdapter.getData().size() - 1)) {
                    cover--;
                }
                addImageViewAdapter.setIndex(cover);
                index = cover;
                // Redraws the tile that is now the cover so its label appears.
                addImageViewAdapter.notifyItemChanged(cover, null);
                ImageType item = addImageViewAdapter.getItem(addImageViewAdapter.getIndex());
                if (item instanceof LocalMedia) {
                    ImageLoader.loadImage(ivCover, (LocalMedia) item);
                } else {
                    ImageLoader.loadImage(ivCover, R.mipmap.iv_add_default);
                }
            }
        });

    }

    @OnClick(R.id.bt_carry_out)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_carry_out) {

            // Size includes the add tile, so fewer than 5 items means fewer than four images.
            if (addImageViewAdapter.getData() == null || addImageViewAdapter.getData().size() < 5) {
                HbuyMdToast.makeText("最少添加四张图片");
                return;
            }
            List<String> stringBuilder = new ArrayList<>();
            // Drop the add tile so only images remain before each one is cast to LocalMedia.
            addImageViewAdapter.removeAt(addImageViewAdapter.getData().size() - 1);

            // The cover's compressed path goes first; the cover is then removed so the loop adds
            // the rest in grid order.
            stringBuilder.add(((LocalMedia) addImageViewAdapter.getData().get(addImageViewAdapter.getIndex())).getCompressPath());
            addImageViewAdapter.removeAt(addImageViewAdapter.getIndex());
            Intent intent = new Intent();
            for (ImageType data : addImageViewAdapter.getData()) {
                stringBuilder.add(((LocalMedia) data).getCompressPath());
            }
            intent.putExtra("img", (ArrayList<String>) stringBuilder);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only a result with request code 188 and RESULT_OK is handled.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Remove the trailing add tile so new images append after the existing ones, then
            // re-add it at the end; the cover index is left unchanged.
            addImageViewAdapter.removeAt(addImageViewAdapter.getData().size() - 1);

            addImageViewAdapter.addData(ImageMedia.of(selectList));

            addImageViewAdapter.addData(new ImageType() {
                @Override
                public String getImagePath() {
                    return null;
                }

                @Override
                public int getImageType() {
                    return 3;
                }
            });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views must be bound before initView uses memberGridView and ivCover.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_picture;
    }

    @Override
    public String getTopBarTitle() {
        return "编辑房屋图片";
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
