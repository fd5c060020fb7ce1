/*
 * Runs a complaint screen where the user types feedback and a contact and attaches up to three
 * images. imagebean holds the chosen LocalMedia items. imageAdapter mirrors them in a grid and
 * ends with a placeholder item of type -1 that opens the picker. On submit, any images are first
 * uploaded with QiniuUploadUtils and the returned URLs go to save. save checks the inputs and
 * posts feedbackAdd, then opens FbResultShoeActivity. userId and userName must be set before
 * initView runs, because userName is shown there and userId decides whether save sends anything.
 */
package au.com.symevel.torvonex.abouthbuy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import au.com.symevel.torvonex.BaseActivity
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.contronller.util.HbuyMdToast
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils

import com.torvonex.app.basebean.BaseHttpResponse
import com.jess.arms.adapter.BaseImageAdapter
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.compress.ImageType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.qiniu.android.utils.StringUtils

import com.torvonex.library.ImagePreview
import com.torvonex.library.PictureSelectorManagger

import au.com.symevel.torvonex.utils.QiniuUploadUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_chat_feed_back.*

import java.util.ArrayList

class ChatFeedBackActivity : BaseActivity() {

    /**
     * Read from the "userId" intent extra; when null, save checks the inputs but sends nothing.
     */
    @JvmField
    var userId: String? = ""

    @JvmField
    var userName: String? = ""

    override fun getContentView(): Int {
        return R.layout.activity_chat_feed_back
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("投诉客服")

        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.et_feedback_name)!!.text = userName
        rc_pic_feedback.layoutManager = GridLayoutManager(this@ChatFeedBackActivity, 3)
        rc_pic_feedback.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dip2px(this@ChatFeedBackActivity, 2f), false))
        rc_pic_feedback.adapter = imageAdapter
        // The counter only shows the current length against 2000; nothing here limits the input.
        et_feedback.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val number = s.toString().length
                tv_contont_number.text = number.toString() + "/2000"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        tv_commit.setOnClickListener {
            // With images attached the upload runs first and save gets the URLs; otherwise save
            // runs at once with a null list, so no URLs are sent.
            if (imagebean.size > 0) {
                val arrayList = ArrayList<String>()
                //这里判断图片，进行不同上传
                imagebean.let {
                    for (item in imagebean) {
                        // Skip the placeholder (empty path). Use the compressed file when there is
                        // one, otherwise the original path.
                        if (!TextUtils.isEmpty(item.path)) {
                            if (TextUtils.isEmpty(item.compressPath)) {
                                arrayList.add(item.path)
                            } else {
                                arrayList.add(item.compressPath)
                            }
                        }
                    }
                }
                //上传七牛
                QiniuUploadUtils.uploadImageList(arrayList, object : QiniuUploadUtils.QiNiuCallbackImages {
                    // The URLs returned by the upload become the "image" field in save.
                    override fun onSuccess(picUrls: MutableList<String>?) {
                        hideLoading()
                        save(picUrls)
                    }

                    override fun onComplete() {
                        hideLoading()

                    }

                    // A failed upload never reaches save, so the feedback is not sent at all.
                    override fun onError(msg: String?) {
                        showMessage("图片上传失败")
                        hideLoading()
                    }
                })
            } else {
                save()
            }
        }
    }

    /**
     * Checks run in order (content, then contact, then network), and the first failure stops the
     * call; with no network it returns without any message.
     */
    fun save(imageList: List<String>? = null) {
        if (TextUtils.isEmpty(et_feedback.text.toString())) {
            HbuyMdToast.makeText("请填写您要反馈的内容")
            return
        }
        if (TextUtils.isEmpty(et_feedback_model.text.toString())) {
            HbuyMdToast.makeText("请填写您的联系方式")
            return
        }
        if (NetstatueUtils.hasAvailableNet(this)) {
            userId?.let {
                val map = hashMapOf<String, String?>()
                // The id is sent with a leading "-": "123" becomes "-123", while "-123" or any id
                // already holding "-" is sent as is.
                map["comUid"] = if (userId!!.contains("-")) userId else "-$userId"
                map["userId"] = LoginTokenBean.instance.userId
                map["content"] = et_feedback.text.toString()
                map["contact"] = et_feedback_model.text.toString()
                map["type"] = "客服投诉"
                // The URLs are joined with commas, so ["a", "b"] is sent as "a,b".
                map["image"] = StringUtils.join(imageList?.toTypedArray(), ",")
                // The request runs on the io scheduler and is handled on the main thread; it is
                // tied to this activity's lifecycle through RxLifecycleUtils.
                ArmsUtils.obtainAppComponentFromContext(this)
                        .repositoryManager().obtainRetrofitService(ApiServier::class.java)
                        .feedbackAdd(map as Map<String, Any>)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(object : BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                            // On success the result screen opens and this screen finishes, so Back
                            // does not return to the form.
                            override fun onSuccess(data: BaseHttpResponse?) {
                                startActivity(Intent(this@ChatFeedBackActivity, FbResultShoeActivity::class.java))
                                finish()
                            }
                        })

            }

        }
    }

    //图片adapter
    private val imageAdapter: BaseImageAdapter by lazy {
        // The grid starts with only the placeholder (type -1, empty path), which the click
        // listener treats as "add images".
        BaseImageAdapter().apply {
            addData(object : ImageType {
                override fun getImageType() = -1

                override fun getImagePath() = ""
            })
            //删除图片
            setOnItemChildClickListener { _, _, position ->
                if (position >= data.size) return@setOnItemChildClickListener
                // Removes the same index from both lists; this relies on imagebean and the
                // adapter's image items being in the same order, with the placeholder last.
                removeAt(position)
                if (position < imagebean.size) {
                    imagebean.removeAt(position)
                }
                // If the grid was full (three images, no placeholder), the placeholder is appended
                // again so more images can be picked.
                if (getItem(data.size - 1).imageType != -1) {
                    addData(object : ImageType {
                        override fun getImageType() = -1
                        override fun getImagePath() = ""
                    })
                }
                // The placeholder is always present here, so it is not counted: two images plus
                // the placeholder shows "2/3".
                tv_pic_number.text = "${data.size - 1}/3"
            }
            // The placeholder opens the picker with a limit of 3, the current selection and
            // request code 188; any other item opens a preview of imagebean at that position.
            setOnItemClickListener { _, _, position ->
                if (getItem(position).imageType == -1) {
                    PictureSelectorManagger.getInstance().radioImage(this@ChatFeedBackActivity, 3, imagebean, 188)
                } else {
                    //直接预览图片
                    ImagePreview.getInstance()
                            .setContext(this@ChatFeedBackActivity)
                            .setImageMediaList(imagebean)
                            .setIndex(position)
                            .setShowDownButton(false)
                            .start()
                }

            }
        }
    }

    /**
     * Holds the picked media in grid order; each picker result replaces it completely.
     */
    val imagebean = ArrayList<LocalMedia>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty picker results leave the current images untouched.
        if (data == null) return
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // The picker was given the current selection, so its result is the full new set and
            // replaces the old one instead of being added to it.
            imagebean.clear()
            imagebean.addAll(selectList)
            imageAdapter.data.clear()
            // Each image item shows compressPath when it is non-null and path otherwise, with type
            // 0.
            imageAdapter.setNewInstance(selectList.map { object : ImageType { override fun getImagePath() = it.compressPath ?: it.path; override fun getImageType() = 0 } }.toMutableList<ImageType>())
            tv_pic_number.text = "${selectList.size}/3"
            // The placeholder is added only below three images; with three, no more can be picked
            // until one is deleted.
            if (imageAdapter.data.size < 3)
                imageAdapter.addData(object : ImageType {
                    override fun getImagePath() = ""
                    override fun getImageType() = -1
                })
        }
    }

}
