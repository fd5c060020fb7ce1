/*
 * Runs comment deletions and additions on the IntentService worker thread, chosen by the intent's
 * "index" extra: 0 deletes, 1 adds, and anything else, including a missing extra read as -1, does
 * nothing. Each action posts form parameters through RequestManager and reads a "status" integer
 * from the JSON reply. The callbacks show nothing themselves; they turn each outcome into a
 * message code for mHandler, which shows the matching toast. Network failures carry the error text
 * in the message object.
 */
package au.com.symevel.torvonex.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import au.com.symevel.torvonex.contronller.network.RequestManager;

import java.util.HashMap;

import org.json.JSONObject;

public class MyIntentService extends IntentService {

    private RequestManager mRequestManager;

    public MyIntentService() {
        super("MyIntentService");
    }
    public MyIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Fetched again for every intent; both action methods rely on this field being set first.
        mRequestManager = RequestManager.getInstance(this);
        int wo_send =intent.getIntExtra("index",-1);
        if(wo_send == 0){
            // 删除评论
            int position =intent.getIntExtra("position",-1);
            deleteComment( intent.getStringExtra("id"),position );
        }else if(wo_send==1){
            //添加评论
            addComment(intent.getStringExtra("id"),intent.getStringExtra("parent_id"),intent.getStringExtra("content"));
        }
    }

    /**
     * Sends pid, content and parent_id; any of them is null if the intent lacks that extra, and
     * HashMap accepts null values.
     */
    private void addComment(String pid,String parent_id,String content) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("pid",pid);
        mapParams.put("content",content);
        mapParams.put("parent_id",parent_id);
        RequestManager.getInstance(this);
        mRequestManager.showDialog(false);
        mRequestManager.requestAsyn("circle/addcomment", 1, mapParams, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // An empty or null reply, or one that is not valid JSON, is dropped with no toast.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject o = new JSONObject(result);
                        // optInt yields 0 when status is missing or unparseable, so such a reply
                        // shows as a failure; a status other than 1 and 0 to -5 shows nothing.
                        int status = o.optInt("status");
                        if(0 == status){

                            // Status maps to message codes 3 to 9: 0 failed, 1 sent, -1 empty
                            // content, -2 commenting on another user's circle not supported, -3
                            // longer than 500 characters, -4 circle no longer exists, -5 own
                            // comment.
                            mHandler.sendEmptyMessage(3);
                        }else if(1 == status){

                            mHandler.sendEmptyMessage(4);
                        }else if(-1 == status){

                            mHandler.sendEmptyMessage(5);
                        }else if(-2 == status){

                            mHandler.sendEmptyMessage(6);
                        }else if(-3 == status){

                            mHandler.sendEmptyMessage(7);
                        }else if(-4 == status){

                            mHandler.sendEmptyMessage(8);
                        }else if(-5 == status){

                            mHandler.sendEmptyMessage(9);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Code 10 carries the error text in obj; the handler casts it back to String.
                Message msg = new Message();
                msg.what = 10;
                msg.obj = errorMsg;
                mHandler.sendMessage(msg);

            }
        });


    }

    private void deleteComment(String id,  int position) {

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mRequestManager.requestAsyn("circle/deletecomment", 1, mapParams, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject o = new JSONObject(result);
                        // Here status 1 means deleted and 0, which a missing status also yields,
                        // means failed; the handler maps codes 1 and 0 to those toasts.
                        int status = o.optInt("status");
                        if(0 == status){
                            mHandler.sendEmptyMessage(0);
                        }else if(1 == status){
                            mHandler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Message msg = new Message();
                // Code 2 shows the error text directly, as code 10 does for additions.
                msg.what = 2;
                msg.obj =  errorMsg;
                mHandler.sendMessage(msg);

            }
        });
    }

    /**
     * Created while the service is constructed, so it is bound to the main thread, where Android
     * builds services, and the toasts appear there rather than on the worker thread that handles
     * intents.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Toast.makeText(MyIntentService.this, "删除失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 1: {
                    Toast.makeText(MyIntentService.this, "删除成功", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 2: {
                    String error = (String) msg.obj;
                    Toast.makeText(MyIntentService.this, error, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 3: {
                    Toast.makeText(MyIntentService.this, "评论发送失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 4: {
                    Toast.makeText(MyIntentService.this, "发送评论成功", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 5: {
                    Toast.makeText(MyIntentService.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 6: {
                    Toast.makeText(MyIntentService.this, "暂不支持给别人的朋友圈评论", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 7: {
                    Toast.makeText(MyIntentService.this, "评论过长,请控制字数在500字以内", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 8: {
                    Toast.makeText(MyIntentService.this, "你评论的朋友圈已不存在", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 9: {
                    Toast.makeText(MyIntentService.this, "不可以评论自己的评论内容哦", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 10: {
                    String error = (String) msg.obj;
                    Toast.makeText(MyIntentService.this, error, Toast.LENGTH_SHORT).show();
                    break;
                }

            }
            // Returning false lets Handler's own handleMessage run afterwards; it is not
            // overridden, so nothing more happens.
            return false;
        }
    });
}
