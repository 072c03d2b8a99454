/*
 * Shows downloaded APK entries in a RecyclerView list, letting the user install or open each app
 * and, in selection mode, pick entries whose APK files and rows are deleted. Selection lives in
 * two places: each bean's select flag drives the check image, and the position map drives
 * deletion. The host switches modes through UpdateImg, registers an isUpdateDeleteState listener
 * to learn whether anything is selected, and calls delete to remove the picked entries. Files are
 * read from and deleted in the public Downloads okhttp/download folder.
 */
package com.example.qdbwl.main.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qdbwl.R;
import com.example.qdbwl.main.info.bean.DownloadManagerBean;
import com.example.qdbwl.util.config.SystemParams;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CompleteAdapter extends RecyclerView.Adapter<CompleteAdapter.ViewHodler> {
    private Context context;
    private int current=-1;
    private List<DownloadManagerBean> appList;
    private List<DownloadManagerBean> appListNew=new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Folder holding the downloaded APKs; installApk builds the same path separately, so both must
     * change together.
     */
    private String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/okhttp/download/";
    /**
     * Selection mode: when true the check image shows and row taps toggle selection instead of
     * installing.
     */
    private boolean isVisble=false;
    /**
     * Selected adapter positions, each mapped to itself; a key is added only once, so a row tapped
     * twice is not deleted twice.
     */
    Map<Integer, Integer> map=new HashMap<>();

    public void setIsUpdateDeleteState(isUpdateDeleteState isUpdateDeleteState) {
        this.isUpdateDeleteState = isUpdateDeleteState;
    }

    /**
     * Must be set before delete runs or a row is tapped in selection mode, since both call it
     * without a null check.
     */
    private isUpdateDeleteState isUpdateDeleteState;
    public interface isUpdateDeleteState{
        void deleteSttate(boolean is);
    }

    public CompleteAdapter(Context context, List<DownloadManagerBean> appList){
        this.context=context;
        this.appList=appList;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    /**
     * 删除数据
     */
    public void delete()
    {
        // Loops over every selected position, deleting its APK and collecting its bean before any
        // row leaves appList, so the stored positions still point at the right items.
        Iterator<Integer> iter = map.values().iterator();

        File file = new File(filePath);
        File[] files = file.listFiles();

        while (iter.hasNext()) {


            deleteApk(iter.next(),files);

        }
        map.clear();
        // Removes the collected beans in one pass; removing by index inside the loop would shift
        // later positions.
        appList.removeAll(appListNew);
        appListNew.clear();
        notifyDataSetChanged();

        // The map was cleared just above, so this branch reports false to the listener.
        if (map.size()>0){

            isUpdateDeleteState.deleteSttate(true);
        }else {

            isUpdateDeleteState.deleteSttate(false);
        }
    }

    /**
     * 更新数据
     */
    public void UpdateImg(boolean isVisble){
        // Toggles selection mode and rebinds every row so the check images appear or vanish.
        this.isVisble=isVisble;
        notifyDataSetChanged();
    }
    @Override
    public CompleteAdapter.ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CompleteAdapter.ViewHodler(inflater.inflate(R.layout.item_app_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, final int position) {
        holder.app_name .setText(appList.get(position).getAppName());
        // Size text in MB, such as "大小:2.0MB" for a stored size of 2048.
        holder.progressView.setText("大小:"+toMegabytes(appList.get(position).getApkTotalSize())+"MB");

        if (isVisble){
            holder.mImgSelect.setVisibility(View.VISIBLE);
        }else {
            holder.mImgSelect.setVisibility(View.GONE);
        }
        // State 1 marks an installed app, labelled open; any other state is labelled install, and
        // binding such a row also writes the isTab and isPosition flags to SystemParams.
        if (appList.get(position).getState()==1){


            holder.app_state.setText("打开");
        }else {
            holder.app_state.setText("安装");

            SystemParams.getInstance().setBoolean("isTab",false);
            SystemParams.getInstance().setBoolean("isPosition",true);
        }
        //更新选中状态
        if (appList.get(position ).isSelect()) {
            holder.mImgSelect.setImageResource(R.mipmap.yxz);
        } else {
            holder.mImgSelect.setImageResource(R.mipmap.wxz);
        }

        holder.app_image. setImageDrawable(appList.get(position).getIcon());

        holder.app_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is picked from the label set during binding, so the label text and
                // this check must stay in step.
                if (((TextView) view).getText().equals("打开")) {
                    startApk(appList.get(position).getPackageName());
                } else {
                  installApk(appList.get(position).getAppListName());
                }

            }
        });

        holder.relat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside selection mode a row tap installs the APK; inside it, the tap flips the
                // bean's flag and adds or removes its position in the map.
                if (!isVisble) {
                    installApk(appList.get(position).getAppListName());
                }else {
                    DownloadManagerBean bean=appList.get(position);
                    //取反
                    if (bean.isSelect() ){
                        holder.mImgSelect.setImageResource(R.mipmap.wxz);
                        bean.setSelect(false);
                        if (map.containsKey(position)){
                            map.remove(position);
                        }
                    }else{
                        if (!map.containsKey(position)){
                            map.put(position, position);

                        }
                        holder.mImgSelect.setImageResource(R.mipmap.yxz);
                        bean.setSelect(true);
                    }
                    // Tells the listener after each toggle whether any row is still selected, for
                    // example so it can enable a delete control.
                    if (map.size()>0){
                        isUpdateDeleteState.deleteSttate(true);
                    }else {
                        isUpdateDeleteState.deleteSttate(false);

                    }
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 安装应用
     *
     * @param apkName
     */
    private void installApk(String apkName) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 a file URI cannot be passed to another app, so the APK is shared as a
        // FileProvider content URI with a read grant; the authority must match the provider
        // declared for this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri  apkUri = FileProvider.getUriForFile(context, "com.example.qdbwl.fileprovider",
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+ "/okhttp/download/"),apkName));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+ "/okhttp/download/"),apkName)),
                    "application/vnd.android.package-archive");
                // Older versions get a plain file URI plus FLAG_ACTIVITY_NEW_TASK, which
                // startActivity needs when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开 应用
     *
     * @param packageName
     */
    private void startApk(String packageName) {

        // Returns null when the package has no launchable activity or is not installed; in that
        // case the tap does nothing.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }


    /**
     * 删除 安装包
     *
     * @param position
     */
    private void deleteApk(int position, File   []files) {
        // The file is deleted only when the folder listing succeeded, but the bean is queued for
        // removal either way, so the row still goes.
        if (files != null) {
            new File(filePath, appList.get(position).getAppListName()).delete();
        }
        appListNew.add(appList.get(position));
    }
    /**
     * Treats the value as kilobytes and divides by 1024 with one decimal, for example 3584 gives
     * "3.5".
     */
    private String toMegabytes(double kilobytes) {
        DecimalFormat myformat = new DecimalFormat("0.0");
        double mb = kilobytes / 1024;
        return myformat.format(mb);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * Holds the row's views so each bind avoids repeated findViewById lookups.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        private ImageView app_image,mImgSelect;
       private TextView app_name,app_state,progressView;
        private LinearLayout relat;

        public ViewHodler(View itemView) {
            super(itemView);
            relat=(LinearLayout) itemView.findViewById(R.id.ll_relat);

            app_name= (TextView) itemView.findViewById(R.id.app_name);
            app_image= (ImageView) itemView.findViewById(R.id.app_image);
            app_state= (TextView) itemView.findViewById(R.id.app_state);
            progressView= (TextView) itemView.findViewById(R.id.list_item_progress_text);
            mImgSelect=(ImageView) itemView.findViewById(R.id.iv_wxz);
        }
    }


}
