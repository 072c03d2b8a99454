/*
 * Drives a RecyclerView of in-progress app downloads, where each row shows an app name, icon,
 * progress bar, size text and state label. Each row is backed by a task that the shared
 * DownloadManager singleton keeps under the decimal string of the row URL's hashCode. Binding
 * looks up or creates that task, draws its current status, and attaches a listener that redraws
 * the same holder as the manager reports queueing, connecting, starting, pausing, errors,
 * cancellation or completion. Completion launches the package installer and drops the row. A
 * selection mode, switched by UpdateImg, lets rows be ticked into a position map; delete() or a
 * row's delete button cancels and removes the ticked rows, and a caller-supplied callback hears
 * whether any row is ticked.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.DownloadManagerBean;
import com.example.qdbwl.main.info.fragment.DownloadFragment;
import com.example.qdbwl.util.config.SystemParams;
import com.yuan.library.dmanager.download.DownloadManager;
import com.yuan.library.dmanager.download.DownloadTask;
import com.yuan.library.dmanager.download.DownloadTaskListener;
import com.yuan.library.dmanager.download.TaskEntity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 正在下载的适配器
 */
public class DownloadAppAdapter extends RecyclerView.Adapter<DownloadAppAdapter.ViewHodler> {
    /**
     * The caller's list, kept by reference, so rows removed here also leave the caller's list; the
     * positions in the selection map index into it.
     */
    private List<DownloadManagerBean> appList;
    private Context context;
    private LayoutInflater inflater;
    private DownloadManager mDownloadManager;
    private DownloadFragment downloadFragment = null;
    private CompleteAdapter.isUpdateDeleteState  isUpdateDeleteState ;
    /**
     * Fetches the DownloadManager singleton once, so every row, click handler and listener works
     * against the same task registry.
     */
    public DownloadAppAdapter(Context context, List<DownloadManagerBean> appList,DownloadFragment downloadFragment) {
        this.context = context;
        this.appList = appList;
        this.downloadFragment=downloadFragment;
        mDownloadManager = DownloadManager.getInstance();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Must be set before any row is ticked in selection mode, because the row click handler calls
     * it without a null check.
     */
    public void setIsUpdateDeleteState(CompleteAdapter.isUpdateDeleteState isUpdateDeleteState){
        this.isUpdateDeleteState =isUpdateDeleteState;

    }
    /**
     * Selection mode flag: when true each row shows its tick image, and a row click toggles that
     * row's selection instead of doing nothing.
     */
    private boolean isVisble = false;
    /**
     * 刷新自己
     * @param isChecked
     */
    public void UpdateImg(boolean isChecked){
        // Rebinds every row after switching mode, since the tick image's visibility is only set in
        // onBindViewHolder.
        this.isVisble=isChecked;
        notifyDataSetChanged();
    }
    @Override
    public ViewHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHodler(inflater.inflate(R.layout.list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHodler holder, int position) {
        final DownloadManagerBean entity = appList.get(position);
        holder.titleView.setText(entity.getAppName());
        Glide.with(context).load(appList.get(position).getImg_url()).into(holder.app_iamge);
        // An empty URL is replaced in the bean itself with text that includes the adapter
        // position, so the tag and task id derived below differ between such rows; the replacement
        // stays in the bean for later binds.
        if (TextUtils.isEmpty(entity.getUrl())) {
            entity.setUrl("the item of " + holder.getAdapterPosition() + " is empty url...");
        }
        if(isVisble==true){
            holder.mImgSelect.setVisibility(View.VISIBLE);
        }else {
            holder.mImgSelect.setVisibility(View.GONE);
        }
        // The tag records which URL this holder currently shows; every task listener compares it
        // with its own task's URL and ignores callbacks once the holder has been recycled for
        // another row.
        holder.itemView.setTag(entity.getUrl());
        // Task ids are the URL's String.hashCode in decimal, so rows with equal URLs share one
        // task; the same derivation is repeated in the click handler and in both delete loops.
        final String taskId = String.valueOf(entity.getUrl().hashCode());
        itemTask = mDownloadManager.getTask(taskId);
        if (itemTask == null) {
            // No task yet: build one named after the app, and attach the listener before addTask,
            // so that any callback fired for the new task already reaches this holder.
            itemTask = new DownloadTask(new TaskEntity.Builder().fileName(entity.getAppName()).url(entity.getUrl()).img_url(entity.getImg_url()).build());
            responseUIListener(itemTask, holder, position);
            mDownloadManager.addTask(itemTask);
        } else {
            final TaskEntity taskEntity = itemTask.getTaskEntity();
            int status = taskEntity.getTaskStatus();

            // Re-points the existing task's listener at this holder, since the holder it last
            // reported to may now show a different row.
            responseUIListener(itemTask, holder,position);
            //设置当前的进度
            String progress = getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize());
            // progress is a whole-number percent string, e.g. 300 of 1200 bytes gives "25", and
            // "0" while the total is 0 or less; each case turns it back into an int with
            // Integer.parseInt.
            switch (status) {
                case 0:
                    //未开始
                    boolean isPause = mDownloadManager.isPauseTask(taskEntity.getTaskId());
                    boolean isFinish = mDownloadManager.isFinishTask(taskEntity.getTaskId());
                    // A finished task reads 完成 even if it is also paused; otherwise a paused one
                    // reads 继续 and any other reads 下载.
                    holder.mTvStatu.setText(isFinish?"完成":(isPause?"继续":"下载"));
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(0);
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                    break;
                case 1:
                    //等待
                    holder.mTvStatu.setText("等待中");
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                    break;
                case 2:
                    //连接中
                    holder.mTvStatu.setText("连接中");
                    // The connecting, started and paused states switch the bar to bg_progressbar2,
                    // while onStart in the listener switches it to bg_progressbar.
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));

                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                    break;
                case 3:
                    //开始
                    holder.mTvStatu.setText("暂停");
                    holder.mIvStatu.setImageResource(R.mipmap.zt);
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                    break;
                case 5:
                    //暂停
                    holder.mTvStatu.setText("继续");
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                    break;
                case 6:
                    //错误
                    holder.mTvStatu.setText("重试");
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                case 7:
                    holder.mTvStatu.setText("重试");
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                    break;
                // The cancelled state relabels only the progress button, as 删除, and leaves
                // mTvStatu and mIvStatu untouched.
                case 8:
                    //取消
                    holder.downloadButton.setCurrentText("删除");

                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
                    break;
            }
        }

        //选择模式下点击切换选中状态
        holder.mLlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside selection mode a row click does nothing. Inside it, the bean's select
                // flag and the map entry keyed by the bound position are flipped together, and the
                // tick image is swapped to match.
                if (isVisble==true) {
                    DownloadManagerBean downloadInfo = appList.get(position);
                    if (downloadInfo.isSelect()) {
                        holder.mImgSelect.setImageResource(R.mipmap.wxz);
                        downloadInfo.setSelect(false);
                        if (map.containsKey(position)) {
                            map.remove(position);
                        }
                    } else {
                        if(!map.containsKey(position)){
                            map.put(position,position);
                        }
                        holder.mImgSelect.setImageResource(R.mipmap.yxz);
                        downloadInfo.setSelect(true);
                    }
                    // The callback receives true while at least one row is ticked; e.g. ticking
                    // rows 1 and 3 and then unticking 1 still reports true.
                    if(map.size()>0){
                        isUpdateDeleteState.deleteSttate(true);

                    }else {
                        isUpdateDeleteState.deleteSttate(false);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        holder.mLlXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the task again at click time rather than reusing the one found during
                // binding, because the manager's status may have moved on since then.
                String url = entity.getUrl();
                String taskId = String.valueOf(url.hashCode());
                //再点击的时候判断当前的状态
                DownloadTask itemTask = mDownloadManager.getTask(taskId);
                if (itemTask == null) {
                    itemTask = new DownloadTask(new TaskEntity.Builder().fileName(entity.getAppName()).url(entity.getUrl()).img_url(entity.getImg_url()).build());
                    responseUIListener(itemTask, holder, position);
                    mDownloadManager.addTask(itemTask);
                } else {

                    responseUIListener(itemTask, holder, position);
                    TaskEntity taskEntity = itemTask.getTaskEntity();
                    int status = taskEntity.getTaskStatus();
                    // Maps the current status to an action. Waiting, connecting and started pause
                    // the task; paused resumes it; not started, 4 and the two error states re-add
                    // it; cancelled drops it from the manager and removes this row.
                    switch (status) {
                        case 0:
                            //再未开始的状态下按按钮就是下载或者继续
                            mDownloadManager.addTask(itemTask);
                            break;

                        case 1:
                            //等待下就是暂停
                            mDownloadManager.pauseTask(itemTask);
                            break;

                        case 2:
                            //连接中也是暂停
                            mDownloadManager.pauseTask(itemTask);
                            break;
                        case 3:
                            //开始和等待下点击按钮都是暂停
                            mDownloadManager.pauseTask(itemTask);
                            break;
                        case 4:
                            mDownloadManager.addTask(itemTask);
                            break;
                        case 5:
                            //暂停状态下按按钮就是继续
                            mDownloadManager.resumeTask(itemTask);
                            break;
                        case 6:
                            //错误状态下按按钮就是重试
                            mDownloadManager.addTask(itemTask);
                            break;
                        case 7:
                            //错误状态下按按钮就是重试
                            mDownloadManager.addTask(itemTask);
                            break;
                        case 8:
                            //取消状态下按按钮就是删除
                            mDownloadManager.cancelTask(itemTask);
                            appList.remove(position);
                            notifyItemRemoved(position);
                            break;
                    }
                }

            }
        });

        // A row's own delete button removes every ticked row, not only this one, using the same
        // loop as delete().
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keys are copied into a TreeSet and walked from highest to lowest, so each
                // removal leaves the lower positions still to be removed unchanged. With rows 1
                // and 3 ticked, row 3 goes first; removing row 1 first would shift the old row 3
                // to index 2.
                for (Integer key : new TreeSet<>(map.keySet()).descendingSet()) {
                    if (map.size() > 0) {
                        mDownloadManager.cancelTask(mDownloadManager.getTask(String.valueOf(appList.get(key).getUrl().hashCode())));
                        appList.remove((int) key);
                        map.remove(key);
                        notifyItemRemoved(key);
                    }
                }
            }
        });
    }

    /**
     * Ticked row positions, each mapped to itself; only the keys are ever read.
     */
    Map<Integer, Integer> map = new ConcurrentHashMap<>();
    /**
     * The last task looked up or created in onBindViewHolder, overwritten on every bind; the click
     * handler uses its own local variable instead.
     */
    private DownloadTask itemTask;

    /**
     * 删除方法
     */
    public void delete() {
        // Same descending-order removal as the row delete button, for callers outside the list.
        // Each ticked row's task is cancelled in the manager before its bean leaves appList and
        // its key leaves the map.
        for (Integer key : new TreeSet<>(map.keySet()).descendingSet()) {
            if(map.size()>0){
                mDownloadManager.cancelTask(mDownloadManager.getTask(String.valueOf(appList.get(key).getUrl().hashCode())));
                appList.remove((int) key);
                map.remove(key);
                notifyItemRemoved(key);
            }
        }
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * Looks up the row's child views once per inflated item, so binding and listeners reuse them
     * without repeated findViewById calls.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        TextView titleView;
        ProgressBar progressBar;
        TextView progressView;
        DownloadProgressButton downloadButton;
        TextView mTvStatu;
        ImageView mIvStatu;
        LinearLayout mLlXz;
        ImageView app_iamge;
        Button delete;
        ImageView mImgSelect;
        LinearLayout mLlAll;

        public ViewHodler(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.list_item_title);
            progressBar = (ProgressBar) itemView.findViewById(R.id.list_item_progress_bar);
            progressView = (TextView) itemView.findViewById(R.id.list_item_progress_text);
            mLlXz= (LinearLayout) itemView.findViewById(R.id.ll_xz);
            downloadButton = (DownloadProgressButton) itemView.findViewById(R.id.list_item_progress_bar_btn);
            app_iamge = (ImageView) itemView.findViewById(R.id.app_iamge);
            delete = (Button) itemView.findViewById(R.id.delete);

            mTvStatu= (TextView) itemView.findViewById(R.id.tv_state);
            mIvStatu = (ImageView) itemView.findViewById(R.id.iv_state);
            mImgSelect = (ImageView) itemView.findViewById(R.id.iv_wxz);
            mLlAll = (LinearLayout) itemView.findViewById(R.id.ll_xiazai);
        }
    }


    /**
     * Installs on itemTask a listener whose callbacks write into holder, each only after checking
     * that the holder still shows this task's URL; taskEntity is read once here and captured by
     * every callback.
     */
    private void responseUIListener(@NonNull DownloadTask itemTask, final ViewHodler holder, final int postion) {
        TaskEntity taskEntity = itemTask.getTaskEntity();
        itemTask.setListener(new DownloadTaskListener() {

            @Override
            public void onQueue(DownloadTask downloadTask) {
                if (!holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    return;
                }
                holder.downloadButton.setText(R.string.queue);
                holder.mIvStatu.setImageResource(R.mipmap.xz);
                holder.mTvStatu.setText("等待中");
                holder.downloadButton.setCurrentText("等待中");
            }

            @Override
            public void onConnecting(DownloadTask downloadTask) {
                if (!holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    return;
                }
                holder.downloadButton.setText(R.string.connecting);
                holder.mIvStatu.setImageResource(R.mipmap.xz);
                holder.mTvStatu.setText("连接中");
                holder.downloadButton.setCurrentText("连接中");

            }

            @Override
            public void onStart(DownloadTask downloadTask) {
                if (!holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    return;
                }
                // Starting shows the pause label and icon, matching the click handler, which
                // pauses a started task; it also restores bg_progressbar and the current percent.
                holder.downloadButton.setCurrentText("暂停");
                holder.mIvStatu.setImageResource(R.mipmap.zt);
                holder.mTvStatu.setText("暂停");

                holder.downloadButton.setState(1);
                holder.downloadButton.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));
                holder.progressBar.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar));
                holder.progressBar.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));

                holder.progressView.setText(toMegabytes(taskEntity.getCompletedSize())+"/"+toMegabytes(taskEntity.getTotalSize())+"MB");
            }

            @Override
            public void onPause(DownloadTask downloadTask) {
                if (!holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    return;
                }
                holder.downloadButton.setText(R.string.resume);
                holder.mIvStatu.setImageResource(R.mipmap.xz);
                holder.mTvStatu.setText("继续");
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));
                holder.downloadButton.setCurrentText("继续");
            }

            @Override
            public void onCancel(DownloadTask downloadTask) {
                if (!holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    return;
                }
                // Rebinds every row rather than just this holder, so each row is redrawn from its
                // task's status.
                notifyDataSetChanged();
            }

            @Override
            public void onFinish(DownloadTask downloadTask) {
                if (!holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    return;
                }
                // The installer path is filePath and fileName joined with no separator added. Any
                // exception from installing, cancelling or removing is caught and ignored, and the
                // steps after it are skipped.
                try {
                    installApk(taskEntity.getFilePath() + taskEntity.getFileName());
                    mDownloadManager.cancelTask(itemTask);
                    // the row's place now, as earlier rows may have left since it was bound
                    for (int i = 0; i < appList.size(); i++) {
                        if (appList.get(i).getUrl().equals(taskEntity.getUrl())) {
                            appList.remove(i);
                            notifyItemRemoved(i);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(DownloadTask downloadTask, int errorCode) {
                if (!holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    return;
                }
                holder.downloadButton.setText(R.string.retry);
                // Only codes 6 and 7 show a toast, request_error and storage_error respectively;
                // any other code changes only the button text.
                switch (errorCode) {
                    case 6:
                        Toast.makeText(context, R.string.request_error, Toast.LENGTH_SHORT).show();
                        break;
                    case 7:
                        Toast.makeText(context, R.string.storage_error, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 安装
     *
     * @param fileName
     */
    private void installApk(String fileName) {
        // Resets the shared isPosition setting to false each time an install is launched.
        SystemParams.getInstance().setBoolean("isPosition", false);
        Intent intents = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intents.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.example.qdbwl.fileprovider", new File(fileName));
            intents.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }  else {
            intents.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
            // setFlags overwrites all flags, so each branch's intent carries just the one flag
            // that branch sets.
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intents);

    }

    /**
     * 获取进度，保留整数
     *
     * @param downLoadLength 已完成
     * @param fileLength     总大小
     * @return
     */
    private String getPercent(long downLoadLength, long fileLength) {
        // Returns a whole-number percent string, rounded by DecimalFormat's default half-even
        // mode: 1 of 8 bytes gives 12.5, formatted "12", and 3 of 8 gives 37.5, formatted "38". A
        // total of 0 or less returns "0" without dividing.
        String precent = "0";
        if (fileLength > 0) {
            double c = (double) downLoadLength / fileLength * 100;
            DecimalFormat df1 = new DecimalFormat("0");
            precent = df1.format(c);
        }
        return precent;
    }

    //将字节数转换为MB并保留一位小数
    private String toMegabytes(long bytes){
        // Divides by 1048576 bytes per MB and keeps one decimal: 1572864 bytes gives "1.5", and
        // 3000000 bytes gives 2.86, formatted "2.9".
        DecimalFormat myformat = new DecimalFormat("0.0");
        double b = ((double)bytes) / (1024 * 1024);
        return myformat.format(b);
    }
    /**
     * Declares a single callback taking a boolean; the field and setter above are typed with
     * CompleteAdapter's interface of the same name, not with this one.
     */
    public interface isUpdateDeleteState{
        void deleteSttate(boolean state);
    }
}
