/*
 * Runs PDF-to-image conversion and several kinds of PDF splitting as a foreground service, with
 * the work done off the main thread. A caller uses one of the static start helpers, which put a
 * status and split parameters into an intent. onStartCommand copies those values, plus the PDF
 * list and page ranges from PdfRegistry, into instance fields. It then hands the work to a
 * TaskExecutor task through convertPages or handleSplit. Each worker writes its output files PDF
 * by PDF, reports progress through updateProgress and closes each PDF with finishTask, which posts
 * a result notification, uploads an event and broadcasts to ChangeStatusReceiver. Cancelling goes
 * through the static cancelled flag: requestCancel sets it and the workers poll it between steps.
 */
package com.jx.pdfreaderedit.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDF;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.utils.SplitType;
import com.lannorel.pdf.utils.tool.PathUtils;
import com.jx.pdfreaderedit.ChangeStatusReceiver;
import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.activity.MainActivity;
import com.jx.pdfreaderedit.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AppConfig2;
import unnamed.AppPaths;
import unnamed.AppSettings;
import unnamed.BitmapPool;
import unnamed.BitmapPools;
import unnamed.Entry;
import unnamed.EventTracker;
import unnamed.EventUploader;
import unnamed.ExportHelper;
import unnamed.FileHelper;
import unnamed.FileUtils;
import unnamed.ImageUtils;
import unnamed.MessageToast;
import unnamed.NotificationHelper;
import unnamed.PdfRegistry;
import unnamed.RecentFiles;
import unnamed.TaskExecutor;
import unnamed.ThreadHelper;
import unnamed.UserSession;

public class PDFHandleService extends Service {
    /**
     * Action of the status broadcasts sent by finishTask and updateProgress; both also name
     * ChangeStatusReceiver as the explicit component.
     */
    public final String handlerAction = "com.jx.pdfreaderedit.handler";
    /**
     * The single cancel flag: requestCancel sets it, onStartCommand clears it before each new
     * task, and the workers poll it between PDFs, pages and output parts.
     */
    public static AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * The names the exporter and the screens read the same flag by.
     */
    public static AtomicBoolean stopRequested = cancelled, running = cancelled, succeeded = cancelled;
    /**
     * Obtained in onCreate and used both for the tagged progress notification and for the untagged
     * result notification.
     */
    public NotificationManager notificationManager;
    /**
     * Replaced each time a notification is built, so it holds the latest PendingIntent that opens
     * MainActivity.
     */
    public PendingIntent pendingIntent;
    /**
     * Taken from PdfRegistry at each start; every worker skips the entries whose isError is true.
     */
    public List<PDF> pdfList;
    /**
     * Holds "split" or "convert" from the start intent; finishTask sends it as the function_module
     * of the uploaded event.
     */
    public String status;
    /**
     * Pages per output file for the fixed-page split; defaults to 1 when the intent carries no
     * value.
     */
    public int splitPage;
    /**
     * Byte limit for the size split, defaulting to 1; exportPagesWithinSize compares every
     * candidate file length against it.
     */
    public long sizeLimit;
    /**
     * Counts output files or pages since the last onStartCommand and keeps growing across PDFs, so
     * each worker records its value before a PDF to count that PDF's own outputs.
     */
    public int successCount;
    /**
     * Serves the startForeground notification and, with the tag "progress", the progress
     * notification; a notification is keyed by tag and id together, so cancelling the tagged one
     * leaves the foreground one in place.
     */
    public static int PROGRESS_NOTIFICATION_ID = 110;
    public static int RESULT_NOTIFICATION_ID = 111;
    /**
     * Sent as the convert_type or Split_type value: JPG or PNG for conversion, or the split mode
     * name chosen in handleSplit.
     */
    public String outputFormat; // 根据功能模块上传
    /**
     * Ranges from PdfRegistry; their start and end go straight to exportToEmptyDocument, so they
     * are zero-based page indexes.
     */
    public List<Entry> pageRanges;
    /**
     * Output folder of the PDF currently being split; each split method overwrites it per PDF.
     */
    public String outputDir;
    /**
     * Zero-based page indexes from the start intent, exported together as one file by
     * exportSelectedPages.
     */
    public int[] selectPages;
    /**
     * Read back from the intent with getSerializableExtra and passed to exportSelectedPages.
     */
    public PDFDocument selectDocument;

    public PDFHandleService() {
    }

    /**
     * Starts converting every PDF in PdfRegistry to images, JPEG when isJPEG is true and PNG
     * otherwise. From Android O on, startForegroundService obliges the service to call
     * startForeground soon after, which onCreate does.
     */
    public static void startConvert(Context context,boolean isJPEG){
        Intent intent = new Intent(context, PDFHandleService.class);
        intent.putExtra("status", "convert");
        intent.putExtra("is_jpg",isJPEG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    /**
     * Starts a split into parts of page pages each; onStartCommand reads the count back from
     * split_type_page.
     */
    public static void startAt(Context context,int page){
        Intent intent = new Intent(context, PDFHandleService.class);
        intent.putExtra("status", "split");
        intent.putExtra("split_type", SplitType.PAGES);
        intent.putExtra("split_type_page", page);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    /**
     * Starts exporting the given zero-based pages of one document into a single file; unlike the
     * other helpers, the document itself travels in the intent instead of coming from PdfRegistry.
     */
    public static void startExportPages(Context context,PDFDocument document,int[] selectPages){
        Intent intent = new Intent(context, PDFHandleService.class);
        intent.putExtra("status", "split");
        intent.putExtra("split_type", SplitType.SELECT);
        intent.putExtra("split_type_select_pdf_document", document);
        intent.putExtra("split_type_select", selectPages);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    /**
     * Starts a split whose mode needs no extra value in the intent, such as RANGE, whose ranges
     * come from PdfRegistry, or DIRECTORY.
     */
    public static void startSplit(Context context,SplitType directory){
        Intent intent = new Intent(context, PDFHandleService.class);
        intent.putExtra("status", "split");
        intent.putExtra("split_type", directory);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    /**
     * Starts a split into parts of about size bytes each; exportPagesWithinSize chooses each
     * part's page count.
     */
    public static void startSplitBySize(Context context,long size){
        Intent intent = new Intent(context, PDFHandleService.class);
        intent.putExtra("status", "split");
        intent.putExtra("split_type", SplitType.SIZE);
        intent.putExtra("split_type_size", size);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * send event of split or convert
     */
    public final void reportEvent(String result, String functionModule, String convertType) {
        // Mode "0" in AppConfig2 turns event upload off completely.
        if (AppConfig2.getInstance().getMode().equals("0")) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("event_type", result);
        params.put("function_module", functionModule);
        // The key of the third value depends on the module: "convert" gives convert_type, and any
        // other module, which here is the split status, gives Split_type.
        String type = functionModule.equals("convert") ? "convert_type" : "Split_type";
        params.put("user_type", UserSession.getInstance().getUserType());
        params.put(type, convertType);
        EventUploader.upload(new JSONObject(params));
    }

    /**
     * Renders every page of each PDF in pdfList to an image file on a TaskExecutor worker, with
     * one folder per PDF under AppPaths.convertDir. Bitmaps come from a shared BitmapPool and go
     * back to it after each save, and the pool is cleared once a PDF is done.
     */
    public final void convertPages(boolean isJPG) {
        final String convertDir = AppPaths.convertDir;
        final BitmapPool bitmapPool = BitmapPools.getInstance(MyApplication.getAppContext()).getPool();
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object call() {
                List<PDF> pdfs = pdfList;
                for (PDF pdf : pdfs) {
                    // 每转换一个中止判断一次
                    if (cancelled.get()) {
                        finishTask(false);
                        break;
                    }

                    if (pdf.isError()) {
                        continue;
                    }

                    String name = FileHelper.getBaseName(pdf.getFilePath());
                    String saveDir = convertDir + File.separator + name;
                    // An existing folder is kept; PathUtils supplies an unused variant, and
                    // PathUtils.count is reset to 1 before each such lookup, here and in the split
                    // methods.
                    if (FileHelper.exists2(saveDir)) {
                        PathUtils.count = 1;
                        File noExitDirect = PathUtils.getNoExitDirect(saveDir);
                        saveDir = noExitDirect.getPath();
                    }
                    long pdfDocument = pdf.getPdfDocument();
                    PDFDocument pdfDoc = new PDFDocument();
                    pdfDoc.setNativeDocInstance(pdfDocument);
                    int pageCount = PDFCoreTool.getInstance().getPageCount(pdfDocument);
                    // One size per page; the page loop reads entry i for every page index.
                    List<SizeF> pdfSizeList = PDFCoreTool.getInstance().getUserPageSize(pdfDoc, pageCount);
                    MyApplication.getAppContext().getContentResolver();
                    // Snapshot so the check after the page loop counts only this PDF's pages.
                    int successBefore = successCount;
                    for (int i = 0; i < pageCount; i++) {
                        // 每转换一页中止判断一次
                        if (cancelled.get()) {
                            // finishTask(false) is sent here, but the break leaves only the page
                            // loop, so the document below is still closed.
                            finishTask(false);
                            break;
                        }

                        String format = isJPG ? "jpg" : "png";
                        // The suffix is one-based: page index 0 is saved as name_1.jpg or
                        // name_1.png.
                        String fileName = String.format("%s_%d.%s", name, i + 1, format);
                        SizeF size = pdfSizeList.get(i);
                        // Keeps the page's aspect ratio within 2048 by 2048; a 600 by 800 page
                        // gives a 1536 by 2048 bitmap.
                        SizeF fitSize = fitSize(size, 2048, 2048);
                        PDFPage pdfPage = new PDFPage();
                        // Each rendered page appends an empty PDFPage to the document's page list,
                        // under the list's own lock.
                        synchronized (pdfDoc.nativePagesPtr) {
                            pdfDoc.nativePagesPtr.add(pdfPage);
                        }
                        // RGB_565 takes two bytes per pixel, so a 2048 by 1536 bitmap needs about
                        // 6 MB instead of about 12 MB with ARGB_8888.
                        Bitmap bitmap = bitmapPool.obtain((int) fitSize.getWidth(), (int) fitSize.getHeight(), Bitmap.Config.RGB_565);
                        PDFCoreTool.getInstance().renderPageBitmap(pdfDoc, bitmap, i, 0, 0, bitmap.getWidth(), bitmap.getHeight(), true);
                        if (!UserSession.isVip()) {
                            // 绘制水印
                            Bitmap watermark = ImageUtils.createWatermark(bitmap,
                                    ImageUtils.loadBitmap(R.drawable.ic_watermark, MyApplication.getAppContext()));
                            ImageUtils.drawOnto(bitmap, watermark);
                        }
                        // The compress format follows isJPG, matching the extension chosen above.
                        String path = FileHelper.saveBitmap(fileName, saveDir, bitmap, isJPG ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, MyApplication.getAppContext());
                        File file = new File(path);
                        // 通知图库更新
                        FileUtils.scanFile(MyApplication.getAppContext(), file);
                        // The bitmap goes back to the pool for the next page unless it has already
                        // been recycled.
                        if (!bitmap.isRecycled()) {
                            bitmapPool.recycle(bitmap);
                        }
                        // 判断转换结果
                        successCount++;
                        // Progress is per PDF: page 3 of 12 gives 3 / 12 * 100 = 25, and it starts
                        // again from the first page of the next PDF.
                        int progress = (int) ((float) (i + 1) / (float) pageCount * 100);
                        updateProgress(name, progress);

                    }
                    // Closes the native document and empties the pool before the next PDF, so
                    // pooled bitmaps are not kept between PDFs.
                    PDFCoreTool.getInstance().closeDocument(pdfDoc);
                    bitmapPool.clear();
                    // 向 activity 回调结果
                    finishTask(successCount - successBefore == pageCount);
                }
                return super.call();
            }
        });
    }

    /**
     * Builds the notification handed to startForeground, which opens MainActivity when tapped.
     * From Android O a channel id is required, so that branch uses the platform builder with the
     * channel, while older releases go through NotificationHelper.Builder.
     */
    public final Notification buildNotification() {

        Intent pendingIntentActivity = new Intent(this, MainActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 0, pendingIntentActivity, PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = "PDF阅读编辑大师";
            final String desc = "转换提示~";
            Notification.Builder builder = new Notification.Builder(this, channelId)
                    .setContentTitle(channelId)
                    .setContentText(desc)
                    .setSmallIcon(R.drawable.ic_app)

                    .setContentIntent(pendingIntent)
                    .setOngoing(false); // true 常驻， false 可通过通知栏的X消除
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later the system may delay a foreground-service notification
                // for a few seconds; FOREGROUND_SERVICE_IMMEDIATE asks for it to show at once.
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
            }
            return builder.build();
        } else {
            final String channelId = "PDF阅读编辑大师";
            final String desc = "转换提示~";
            return new NotificationHelper.Builder(this, channelId)
                    .setContentTitle(channelId)
                    .setContentText(desc)
                    .setSmallIcon(R.drawable.ic_app)
                    .setPriority(1)
                    .setContentIntent(pendingIntent)
                    .setOngoing(false).build();
        }
    }

    /**
     * 允许生成文件大小区间
     *
     * @param count               生成文件所对应的页码数 n
     * @param nativeDocInstancePt 目标文件
     * @param newFilePathEP       生成文件对应的文件路径 [n]
     * @param newFilePathWP       生成文件对应的文件路径 [n-1]
     * @param newFilePathP        最终生成文件 [结果取值]
     * @return 最终拆分页数 ?n+1 : n-1 : n
     */
    public final int exportPagesWithinSize(int pageCount, int splitPageNum, int count, long nativeDocInstancePt,
                                      String newFilePathEP, String newFilePathWP, String newFilePathP) {
        // Searches, one page at a time, for how many pages starting at splitPageNum fit under
        // sizeLimit, and leaves the chosen part at newFilePathP. Each call exports count pages to
        // newFilePathEP, while newFilePathWP holds the previous call's export, so fExpSize below
        // is the earlier attempt's size and newFileSize the current one. A file over the limit
        // steps count down and one under it steps count up; the search stops when the limit is
        // crossed or the last page is reached, and it returns the page count it settles on.
        int[] indexes = new int[count];
        for (int i = 0; i < count; i++) {
            indexes[i] = splitPageNum + i;
        }
        // The indexes run splitPageNum, splitPageNum + 1 and on, count of them; the new document
        // is saved and released at once, because only its file length is used.
        long newPdf = PDFCoreTool.getInstance().exportToEmptyDocument(nativeDocInstancePt, indexes);
        PDFCoreTool.getInstance().saveFileDocument(newPdf, newFilePathEP);
        PDFCoreTool.getInstance().releaseDocument(newPdf);
        File fExp = FileHelper.getFile(newFilePathEP);
        File fWP = FileHelper.getFile(newFilePathWP);
        // An absent earlier file counts as size 0, which marks the first attempt of a search.
        long fExpSize = fWP == null ? 0 : fWP.length();
        long newFileSize = fExp == null ? 0 : fExp.length();
        // First attempt: there is no earlier file to compare with.
        if (fExpSize == 0) {
            if (newFileSize > sizeLimit) {
                if (count == 1) {
                    // if success 注意限界值设置, 无法拆分小于 sizeLimit 大小 只产生了 newFileP 最终结果为单张页面
                    FileHelper.copyFile(newFilePathEP, newFilePathP);

                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count;
                } else {
                    // if not success
                    FileHelper.deleteFilePath(newFilePathWP);
                    // The current export becomes the earlier attempt for the next call, which
                    // tries one page fewer.
                    FileHelper.copyFile(newFilePathEP, newFilePathWP);
                    // and continue
                    int lastPagesCount = exportPagesWithinSize(pageCount, splitPageNum, count - 1, nativeDocInstancePt, newFilePathEP, newFilePathWP, newFilePathP);
                    return lastPagesCount;
                }
            } else if (newFileSize < sizeLimit) {
                // Growth stops once the part reaches the last page: with 10 pages, splitPageNum 7
                // and count 3, 7 + 3 > 9, so pages 7 to 9 become the final part.
                if (count + splitPageNum > pageCount - 1) {
                    FileHelper.copyFile(newFilePathEP, newFilePathP);
                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count;
                }
                // Under the limit with pages left: this export becomes the earlier attempt and the
                // next call tries one more page.
                FileHelper.deleteFilePath(newFilePathWP);
                FileHelper.copyFile(newFilePathEP, newFilePathWP);
                // and continue
                int lastPagesCount = exportPagesWithinSize(pageCount, splitPageNum, count + 1, nativeDocInstancePt, newFilePathEP, newFilePathWP, newFilePathP);
                return lastPagesCount;
            } else {
                // success
                FileHelper.copyFile(newFilePathEP, newFilePathP);
                FileHelper.deleteFilePath(newFilePathEP);
                FileHelper.deleteFilePath(newFilePathWP);
                return count;
            }
        } else {
            if (newFileSize > sizeLimit) {
                // A growing search just crossed the limit, so the earlier file with one page fewer
                // is kept. Example with sizeLimit 1000: count 3 gives 600 bytes and count 4 gives
                // 1100, so the 3-page file from newFilePathWP becomes the part and 3 is returned.
                if (fExpSize <= sizeLimit) {
                    // success
                    FileHelper.copyFile(newFilePathWP, newFilePathP);
                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count - 1;
                } else if (newFileSize <= fExpSize) {
                    if (count == 1) {
                        // if success 注意限界值设置, 无法拆分小于 sizeLimit 大小 只产生了 newFileP 最终结果为单张页面
                        FileHelper.copyFile(newFilePathEP, newFilePathP);

                        FileHelper.deleteFilePath(newFilePathEP);
                        FileHelper.deleteFilePath(newFilePathWP);
                        return count;
                    } else {
                        // if not success
                        FileHelper.deleteFilePath(newFilePathWP);
                        FileHelper.copyFile(newFilePathEP, newFilePathWP);
                        // and continue
                        int lastPagesCount = exportPagesWithinSize(pageCount, splitPageNum, count - 1, nativeDocInstancePt, newFilePathEP, newFilePathWP, newFilePathP);
                        return lastPagesCount;
                    }
                } else {
                    // The file grew past an earlier attempt that was already over the limit; the
                    // earlier file with count - 1 pages is kept.
                    FileHelper.copyFile(newFilePathWP, newFilePathP);
                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count - 1;
                }
            } else if (newFileSize < sizeLimit) {
                // A shrinking search has just dropped under the limit, so the current file is
                // kept. Example with sizeLimit 1000: count 3 gives 1200 bytes and count 2 gives
                // 900, so the 2-page file becomes the part and 2 is returned.
                if (fExpSize >= sizeLimit) {
                    // success
                    FileHelper.copyFile(newFilePathEP, newFilePathP);
                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count;
                } else if (newFileSize <= fExpSize) {
                    FileHelper.copyFile(newFilePathWP, newFilePathP);
                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count + 1;
                } else {
                    if (count + splitPageNum > pageCount - 1) {
                        FileHelper.copyFile(newFilePathEP, newFilePathP);
                        FileHelper.deleteFilePath(newFilePathEP);
                        FileHelper.deleteFilePath(newFilePathWP);
                        return count;
                    }
                    // Still under the limit and still growing, so the next call tries one more
                    // page.
                    FileHelper.deleteFilePath(newFilePathWP);
                    FileHelper.copyFile(newFilePathEP, newFilePathWP);
                    // and continue
                    int lastPagesCount = exportPagesWithinSize(pageCount, splitPageNum, count + 1, nativeDocInstancePt, newFilePathEP, newFilePathWP, newFilePathP);
                    return lastPagesCount;
                }
            } else {
                if (fExpSize <= sizeLimit) {
                    // success
                    FileHelper.copyFile(newFilePathWP, newFilePathP);
                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count;
                } else if (count == 1) {
                    FileHelper.copyFile(newFilePathEP, newFilePathP);
                    FileHelper.deleteFilePath(newFilePathEP);
                    FileHelper.deleteFilePath(newFilePathWP);
                    return count;
                } else {
                    FileHelper.deleteFilePath(newFilePathWP);
                    FileHelper.copyFile(newFilePathEP, newFilePathWP);
                    // and continue
                    int lastPagesCount = exportPagesWithinSize(pageCount, splitPageNum, count - 1, nativeDocInstancePt, newFilePathEP, newFilePathWP, newFilePathP);
                    return lastPagesCount;
                }
            }
        }
    }


    /**
     * Scales a page size to fill maxWidth by maxHeight while keeping its aspect ratio, rounding
     * the scaled side down. Example: 600 by 800 has wPerH 0.75; 2048 / 0.75 = 2730 exceeds 2048,
     * so the result is floor(0.75 * 2048) = 1536 by 2048. A landscape 800 by 600 page gives 2048 /
     * 1.333 = 1536, so the result is 2048 by 1536.
     */
    public SizeF fitSize(SizeF pdfSize, float maxWidth, float maxHeight) {
        // 如果实际高度超过pageH，让pageH撑满父VIEW
        float wPerH = pdfSize.getWidth() / pdfSize.getHeight(); // 每一份高度能分多少份宽

        // displayW here is a height: the height that maxWidth needs at this ratio.
        float displayW = (float) Math.floor(maxWidth / wPerH);
        // 如果实际高度小于pageH，让pageW撑满父VIEW
        if (displayW > maxHeight) {
            displayW = (float) Math.floor(wPerH * maxHeight);
            return new SizeF(displayW, maxHeight);
        } else {
            return new SizeF(maxWidth, displayW);
        }
    }

    /**
     * 转换结束后回调
     *
     * @param success 传true表示转换完成，false表示转换失败
     */
    public final void finishTask(boolean success) {
        // Removes only the tagged progress notification; the untagged foreground notification with
        // the same id stays.
        notificationManager.cancel("progress", PROGRESS_NOTIFICATION_ID);
        // A run that produced some outputs without succeeding uploads no event, because the
        // failure event is sent only while successCount is still 0.
        if ((success && !cancelled.get())) { // 当用户没有取消时才算成功
            // 上传成功事件
            reportEvent("save_success", status, outputFormat);
        } else if (successCount == 0) {
            // 上传失败事件
            reportEvent("save_fail", status, outputFormat);
        }

        // Quiet mode suppresses only the result notification; the broadcast below is always sent.
        if (!AppSettings.getInstance().isQuietMode()) {
            // 显示结果通知
            Intent pendingIntentActivity = new Intent(PDFHandleService.this, MainActivity.class);
            pendingIntentActivity.putExtra("is_function", true);
            // Request code 1 keeps this PendingIntent apart from the request-code-0 ones built for
            // the progress and foreground notifications.
            pendingIntent = PendingIntent.getActivity(PDFHandleService.this, 1, pendingIntentActivity, PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationHelper.Builder(PDFHandleService.this, "PDF阅读编辑大师")
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(success ? "转换成功" : "转换失败")
                    .setSmallIcon(R.drawable.ic_app)
                    .setContentIntent(pendingIntent)
                    .setPriority(1)
                    .build();
            // Assigning the field replaces any flags the builder set: FLAG_INSISTENT repeats the
            // alert sound until the user responds, and FLAG_AUTO_CANCEL removes the notification
            // when it is tapped.
            notification.flags = Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL;
            // Posted without a tag under RESULT_NOTIFICATION_ID, so each result replaces the
            // previous one.
            notificationManager.notify(RESULT_NOTIFICATION_ID, notification);
        }

        // send broadcast
        Intent intent = new Intent(handlerAction);
        intent.putExtra("callbackWay", "finishChange");
        intent.putExtra("isSuccessChange", success);
        intent.putExtra("successTaskNum", successCount);
        // Setting the component makes the broadcast explicit to ChangeStatusReceiver in this
        // package; successTaskNum carries the count since the start, not only this PDF's outputs.
        intent.setComponent(new ComponentName(getPackageName(), ChangeStatusReceiver.class.getName()));
        sendBroadcast(intent);
    }

    /**
     * 更新转换进度
     *
     * @param name     转换的pdf的名称(不含后缀)
     * @param progress 转换进度
     */
    public final void updateProgress(String name, int progress) {
        // Called from the worker after each page or part; it reposts the tagged progress
        // notification, so each call replaces the last one, then broadcasts the percentage as
        // progress_i.
        Intent pendingIntentActivity = new Intent(PDFHandleService.this, MainActivity.class);
        pendingIntentActivity.putExtra("is_function", true);
        pendingIntent = PendingIntent.getActivity(PDFHandleService.this, 0, pendingIntentActivity, PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.Builder builder = new NotificationHelper.Builder(PDFHandleService.this, "PDF阅读编辑大师")
                .setContentTitle(name + "  ")
                .setSmallIcon(R.drawable.ic_app)
                .setPriority(1)
                .setContentIntent(pendingIntent)
                .setProgress(100, progress, false)
                .setOngoing(false);
        notificationManager.notify("progress", PROGRESS_NOTIFICATION_ID, builder.build());

        // send broadcast
        Intent intent = new Intent(handlerAction);
        intent.putExtra("callbackWay", "update_progress");
        intent.putExtra("progress_i", progress);
        intent.setComponent(new ComponentName(this.getPackageName(), ChangeStatusReceiver.class.getName()));
        sendBroadcast(intent);
    }

    /**
     * 按目录拆分
     */
    public final void splitByBookmarks() {
        // Writes one PDF per bookmark, running from the bookmark's page up to the page before the
        // next bookmark, with the last bookmark running to the end. Example with 12 pages and
        // bookmarks on pages 0, 4 and 9: parts of 4, 5 and 3 pages.
        List<PDF> pdfs = pdfList;
        for (PDF pdf : pdfs) {
            // 有可能上一步存在错误的pdf,直接忽略
            if (pdf.isError()) {
                continue;
            }
            long pdfDocument = pdf.getPdfDocument();
            PDFDocument document = new PDFDocument();
            document.setNativeDocInstance(pdfDocument);
            String name = FileHelper.getBaseName(pdf.getFilePath());
            // 拆分的pdf保存的路径
            outputDir = FileHelper.getPdfStorageDir(MyApplication.getAppContext())
                    + File.separator + "split"
                    + File.separator + name + "-目录页";
            // An existing folder is left untouched, and PathUtils picks an unused name.
            if (FileHelper.exists2(outputDir)) {
                PathUtils.count = 1;
                File noExitDirect = PathUtils.getNoExitDirect(outputDir);
                outputDir = noExitDirect.getPath();
            }
            FileHelper.createDir(outputDir);
            int pageCount = PDFCoreTool.getInstance().getPageCount(pdfDocument);
            List<PDFDocument.Bookmark> bookmarks = PDFCoreTool.getInstance().getBookmarkList(document, 0, true);
            int bookmarkCount = bookmarks.size();
            // Fewer than two bookmarks leaves nothing to split: this PDF reports failure and the
            // loop moves on to the next one.
            if (bookmarkCount < 2) {
                finishTask(false);
                ThreadHelper.runOnMainThread(this::showBookmarkCountToast);
                continue;
            }
            if (!UserSession.isVip())
                EventTracker.getInstance().track("Split");//埋点
            // Snapshot so the check after the loop counts only this PDF's parts.
            int successBefore = successCount;
            for (int i = 0; i < bookmarkCount; i++) {
                // A cancel ends the whole method, skipping any remaining PDFs.
                if (cancelled.get()) {
                    finishTask(false);
                    return;
                }
                PDFDocument.Bookmark bookmark = bookmarks.get(i);
                int start = bookmark.getPageIdx();
                int end;
                // Slashes in a title would add folders to the path, so they become underscores.
                String title = toFileNamePart(bookmark.getTitle());
                // 根据目录标题重命名
                String pdfPath = outputDir + File.separator + name + "_目录页" + "_" + title + ".pdf";
                int count = 1;
                // 判断改标题名是否已经存在,存在则加上"_"+count
                while (FileHelper.exists2(pdfPath)) {
                    String newTitle = title + "_" + count;
                    count++;
                    pdfPath = outputDir + File.separator + name + "_目录页" + "_" + newTitle + ".pdf";
                }
                // 不是最后一个元素结束页码为下一个目录起始页码
                if (i + 1 < bookmarkCount) {
                    int nextIdx = bookmarks.get(i + 1).getPageIdx();
                    // end holds a page count, not an end index; a next bookmark on the same page
                    // or an earlier one gives 0 or less, and such a part is forced to one page.
                    end = nextIdx - start;
                    if (end <= 0) {
                        end = 1;
                    }
                    int[] indexes = new int[end];
                    for (int j = 0; j < end; j++) {
                        indexes[j] = start + j;
                    }
                    long newPDF = PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, indexes);
                    boolean isSuccessSave = PDFCoreTool.getInstance().saveFileDocument(newPDF, pdfPath);
                    PDFCoreTool.getInstance().releaseDocument(newPDF);

                    boolean isSuccessCopy = true;
                    if (isSuccessSave && !UserSession.isVip()) {
                        //添加水印
                        if (!cancelled.get()) {
                            // For non-VIP users ExportHelper produces a watermarked copy that then
                            // overwrites the saved file; a cancel at this point marks the part as
                            // failed.
                            String source = ExportHelper.exportPages(this, pdfPath);
                            isSuccessCopy = FileUtils.copyFile(source, pdfPath);
                        } else {
                            isSuccessCopy = false;
                        }
                    }

                    // Only a part that saved and, when needed, got its watermark is added to
                    // recent files, media-scanned and counted.
                    if (isSuccessSave && isSuccessCopy) {
                        RecentFiles.addRecent(pdfPath);
                        FileUtils.scanFile(MyApplication.getAppContext(), new File(pdfPath));
                        successCount++;
                    }
                    // 更新进度
                    int progress = (int) ((float) (i + 1) / (float) bookmarkCount * 100);
                    updateProgress(name, progress);
                }
                // 最后一个书签
                else {
                    // The last part runs from its bookmark to the final page: a bookmark on page 9
                    // of 12 gives 3 pages.
                    end = pageCount - start;
                    if (end <= 0) {
                        end = 1;
                    }
                    int[] indexes = new int[end];
                    for (int j = 0; j < end; j++) {
                        indexes[j] = start + j;
                    }
                    long newPDF = PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, indexes);
                    boolean isSuccessSave = PDFCoreTool.getInstance().saveFileDocument(newPDF, pdfPath);
                    PDFCoreTool.getInstance().releaseDocument(newPDF);

                    boolean isSuccessCopy = true;
                    if (isSuccessSave && !UserSession.isVip()) {
                        //添加水印
                        if (!cancelled.get()) {
                            String source = ExportHelper.exportPages(this, pdfPath);
                            isSuccessCopy = FileUtils.copyFile(source, pdfPath);
                        } else {
                            isSuccessCopy = false;
                        }
                    }

                    if (isSuccessSave && isSuccessCopy) {
                        RecentFiles.addRecent(pdfPath);
                        FileUtils.scanFile(MyApplication.getAppContext(), new File(pdfPath));
                        successCount++;
                    }
                    // 更新进度
                    int progress = (int) ((float) (i + 1) / (float) bookmarkCount * 100);
                    updateProgress(name, progress);
                }
            }
            // Success requires a file for every bookmark of this PDF.
            if (successCount - successBefore != bookmarks.size()) {
                finishTask(false);
            } else {
                finishTask(true);
            }
        }
    }

    /**
     * 按固定页数拆分, 转化
     */
    public final void splitByFixedPages() {
        // Cuts each PDF into parts of splitPage pages, with a last part for the remainder.
        // Example: 10 pages with splitPage 3 give maxCount 3, lastCount 1 and totalPartFile 4,
        // with parts starting on pages 1, 4, 7 and 10.
        List<PDF> pdfs = pdfList;
        for (PDF pdf : pdfs) {
            // 有可能上一步存在错误的pdf,直接忽略
            if (pdf.isError()) {
                continue;
            }
            long pdfDocument = pdf.getPdfDocument();
            String name = FileHelper.getBaseName(pdf.getFilePath());
            // 拆分的pdf保存的路径
            outputDir = FileHelper.getPdfStorageDir(MyApplication.getAppContext())
                    + File.separator + "split"
                    + File.separator + name + "-固定页数";

            if (FileHelper.exists2(outputDir)) {
                PathUtils.count = 1;
                File noExitDirect = PathUtils.getNoExitDirect(outputDir);
                outputDir = noExitDirect.getPath();
            }

            FileHelper.createDir(outputDir);
            int pageCount = PDFCoreTool.getInstance().getPageCount(pdfDocument);

            // A one-page PDF ends the whole method with return, not only this PDF.
            if (pageCount <= 1) {
                finishTask(false);
                ThreadHelper.runOnMainThread(this::showSplitPageCountToast);
                return;
            }

            // 按固定页数拆分
            if (splitPage >= pageCount) {
                // A splitPage not smaller than the page count fails this PDF and moves on to the
                // next one.
                finishTask(false);
                ThreadHelper.runOnMainThread(this::showFixedPagesToast);
                continue;
            }
            // splitPage is the divisor here and in the modulo below, so it must be at least 1.
            int maxCount = pageCount / splitPage; // 最大可拆分份数
            int lastCount = pageCount % splitPage; // 最后多余的页数
            int totalPartFile = lastCount == 0 ? maxCount : maxCount + 1; // 最大份数+最后多余的页数
            boolean isSuccessCopy = true;
            if (!UserSession.isVip()) {
                EventTracker.getInstance().track("Split");//埋点
            }
            int successBefore = successCount;
            for (int i = 0; i < maxCount; i++) {
                if (cancelled.get()) {
                    finishTask(false);
                    return;
                }
                // 更新进度
                int progress = (int) ((float) (i + 1) / (float) totalPartFile * 100);
                updateProgress(name, progress);

                int pageStart = i * splitPage;
                int pageEnd = pageStart + splitPage;

                // Indexes are zero-based, while the file names use one-based start pages.
                int[] indexes = new int[splitPage];
                for (int j = pageStart; j < pageEnd; j++) {
                    Log.d("PDFHandleService", "splitPDFByPage: " + j);
                    indexes[j - pageStart] = j;
                }
                long newPDF = PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, indexes);
                String pdfFilePath = outputDir + File.separator + name + "_固定页数_起始页" + (i * splitPage + 1) + ".pdf";
                boolean isSuccessSave = PDFCoreTool.getInstance().saveFileDocument(newPDF, pdfFilePath);
                PDFCoreTool.getInstance().releaseDocument(newPDF);

                if (isSuccessSave && !UserSession.isVip()) {
                    //添加水印
                    String source = ExportHelper.exportPages(this, pdfFilePath);
                    isSuccessCopy = FileUtils.copyFile(source, pdfFilePath);
                    // The watermark step runs first; a cancel noticed afterwards still withholds
                    // this part's count.
                    if (cancelled.get()) {
                        isSuccessCopy = false;
                    }
                }

                if (isSuccessSave && isSuccessCopy) {
                    RecentFiles.addRecent(pdfFilePath);
                    FileUtils.scanFile(MyApplication.getAppContext(), new File(pdfFilePath));
                    successCount++;
                }
            }
            // 处理多余的页数
            if (lastCount != 0) {
                // The remainder starts after the full parts: page index 9 in the example, one page
                // long.
                int pageStart = maxCount * splitPage;
                int pageEnd = pageStart + lastCount;

                int[] indexes = new int[lastCount];
                for (int j = pageStart; j < pageEnd; j++) {
                    indexes[j - pageStart] = j;
                }

                long newPDF = PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, indexes);
                String pdfFilePath = outputDir + File.separator + name + "_固定页数" + "_起始页" + (pageStart + 1) + ".pdf";
                boolean isSuccessSave = PDFCoreTool.getInstance().saveFileDocument(newPDF, pdfFilePath);
                PDFCoreTool.getInstance().releaseDocument(newPDF);

                if (isSuccessSave && !UserSession.isVip()) {
                    //添加水印
                    String source = ExportHelper.exportPages(this, pdfFilePath);
                    isSuccessCopy = FileUtils.copyFile(source, pdfFilePath);
                    if (cancelled.get()) {
                        isSuccessCopy = false;
                    }
                }

                if (isSuccessSave && isSuccessCopy) {
                    RecentFiles.addRecent(pdfFilePath);
                    FileUtils.scanFile(MyApplication.getAppContext(), new File(pdfFilePath));
                    successCount++;
                }
            }

            // Success requires all totalPartFile parts, the remainder included.
            if (successCount - successBefore != totalPartFile) {
                finishTask(false);
            } else {
                finishTask(true);
            }
        }
    }

    /**
     * 按范围拆分
     */
    public final void splitByPageRange() {
        // Writes one PDF per entry in pageRanges for each PDF in pdfList; an absent or empty range
        // list fails before any PDF is touched.
        if (pageRanges == null || pageRanges.size() <= 0) {
            // 页码范围不可为空
            finishTask(false);
            new MessageToast(this, "请至少设定一个范围").show(0, 17);
            return;
        }
        List<PDF> pdfs = pdfList;
        boolean isSuccessCopy = true;
        for (PDF pdf : pdfs) {
            // 有可能上一步存在错误的pdf,直接忽略
            if (pdf.isError()) {
                continue;
            }
            long pdfDocument = pdf.getPdfDocument();
            String name = FileHelper.getBaseName(pdf.getFilePath());
            // 拆分的pdf保存的路径
            outputDir = FileHelper.getPdfStorageDir(MyApplication.getAppContext())
                    + File.separator + "split"
                    + File.separator + name + "-页码范围";
            if (FileHelper.exists2(outputDir)) {
                PathUtils.count = 1;
                File noExitDirect = PathUtils.getNoExitDirect(outputDir);
                outputDir = noExitDirect.getPath();
            }

            FileHelper.createDir(outputDir);

            int pageCount = PDFCoreTool.getInstance().getPageCount(pdfDocument);
            // A one-page PDF ends the whole method, not only this PDF.
            if (pageCount <= 1) {
                finishTask(false);
                ThreadHelper.runOnMainThread(this::showRangeSplitToast);
                return;
            }

            if (!UserSession.isVip()) {
                EventTracker.getInstance().track("Split");//埋点
            }

            int successBefore = successCount;
            for (int i = 0; i < pageRanges.size(); i++) {
                if (cancelled.get()) {
                    finishTask(false);
                    return;
                }
                Entry entry = pageRanges.get(i);
                int start = entry.getStart();
                int end = entry.getEnd();
                // A range with either end past the last page stops all remaining ranges, and the
                // count check after the loop then reports failure.
                if (start >= pageCount || end >= pageCount) {
                    break;
                }
                // After this swap start holds the larger index and end the smaller: the range (2,
                // 5) becomes start 5, end 2, giving 4 pages from 2 to 5, while a range given
                // high-first is left as it is.
                if (start <= end) {
                    int temp = start;
                    start = end;
                    end = temp;
                }
                // 切割的页码号
                int sliceNum = (start - end) + 1;
                int[] indexes = new int[sliceNum];
                for (int j = 0; j < sliceNum; j++) {
                    if (cancelled.get()) {
                        finishTask(false);
                        return;
                    }
                    // Pages are filled from the lower index upward.
                    indexes[j] = end + j;
                }
                long newPDF = PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument, indexes);
                // Files are numbered by the range's one-based position, not by page.
                String pdfFilePath = outputDir + File.separator + name + "_页码范围" + "_" + (i + 1) + ".pdf";
                boolean isSuccessSave = PDFCoreTool.getInstance().saveFileDocument(newPDF, pdfFilePath);
                PDFCoreTool.getInstance().releaseDocument(newPDF);

                if (isSuccessSave && !UserSession.isVip()) {
                    //添加水印
                    if (!cancelled.get()) {
                        String source = ExportHelper.exportPages(this, pdfFilePath);
                        isSuccessCopy = FileUtils.copyFile(source, pdfFilePath);
                    } else {
                        isSuccessCopy = false;
                    }
                }

                if (isSuccessSave && isSuccessCopy) {
                    RecentFiles.addRecent(pdfFilePath);
                    FileUtils.scanFile(MyApplication.getAppContext(), new File(pdfFilePath));
                    successCount++;
                }
                // 更新进度
                int progress = (i + 1) * 100 / pageRanges.size();
                updateProgress(name, progress);
            }
            if (successCount - successBefore != pageRanges.size()) {
                finishTask(false);
            } else {
                finishTask(true);
            }
        }
    }
    /**
     * 指定大小拆分
     */
    public final void splitByFileSize() {
        // Splits each PDF into parts whose file size stays near sizeLimit. Candidate exports go to
        // the temp subfolder of the split cache folder and earlier attempts to the cache folder
        // itself, while each chosen part lands in outputDir. exportPagesWithinSize decides how
        // many pages each part takes.
        List<PDF> pdfs = pdfList;
        for (PDF pdf : pdfs) {

            // 有可能上一步存在错误的pdf,直接忽略
            if (pdf.isError()) {
                continue;
            }
            long pdfDocument = pdf.getPdfDocument();
            String path = pdf.getFilePath();
            String name = FileHelper.getBaseName(path);
            // 拆分的pdf保存的路径
            outputDir = FileHelper.getPdfStorageDir(MyApplication.getAppContext())
                    + File.separator + "split"
                    + File.separator + name + "-文件大小";
            File cacheDir = FileHelper.getOrCreateCacheDir(MyApplication.getAppContext(), "split");
            String pdfCDRP = cacheDir + "/temp";
            if (FileHelper.exists2(outputDir)) {
                PathUtils.count = 1;
                File noExitDirect = PathUtils.getNoExitDirect(outputDir);
                outputDir = noExitDirect.getPath();
            }

            FileHelper.createDir(outputDir);
            FileHelper.createDir(pdfCDRP);
            int pageCount = PDFCoreTool.getInstance().getPageCount(pdfDocument);
            // A one-page PDF ends the whole method, not only this PDF.
            if (pageCount <= 1) {
                finishTask(false);
                ThreadHelper.runOnMainThread(this::showSplitPageCountErrorToast);
                return;
            }

            File originFile = FileHelper.getFile(path);
            if (originFile != null) {
                long originFileSize = originFile.length();
                // A limit larger than the whole file leaves nothing to split.
                if (sizeLimit > originFileSize) {
                    finishTask(false);
                    ThreadHelper.runOnMainThread(this::showFixedSizeToast);
                    return;
                }
                // 预估每份页数
                int pageEstimate = (int) Math.ceil((double) sizeLimit / (originFileSize / pageCount));

                if (pageEstimate > pageCount) {
                    pageEstimate = pageCount;
                }
                if (!UserSession.isVip()) {
                    EventTracker.getInstance().track("Split");//埋点
                }
                int i = 0;
                // Each round starts a part at page i, passes at most pageEstimate pages as the
                // first guess and advances i by the pages actually kept; a cancel ends the loop,
                // but the files already written are still counted below.
                while (i < pageCount && !cancelled.get()) {
                    int exportCount = pageCount - i;
                    if (exportCount > pageEstimate) {
                        exportCount = pageEstimate;
                    }
                    Log.d("PDFHandleService", "测试导出 导出前:" + i + " export " + exportCount);
                    // 更新进度
                    int progress = (int) ((i * 1f / pageCount) * 100);
                    updateProgress(name, progress);
                    String pdfFilePathCD = pdfCDRP + File.separator + name + "_" + (i + 1) + ".pdf";
                    String pdfFilePathCR = cacheDir.getAbsolutePath() + File.separator + name + "_" + (i + 1) + ".pdf";
                    String pdfFilePath = outputDir + File.separator + name + "_文件大小" + "_起始页" + (i + 1) + ".pdf";

                    // Each round uses fresh scratch file names built from its start page, and the
                    // kept part lands at pdfFilePath.
                    int realExport = exportPagesWithinSize(pageCount, i, exportCount,
                            pdfDocument,
                            pdfFilePathCD,
                            pdfFilePathCR,
                            pdfFilePath);
                    if (!UserSession.isVip() && !cancelled.get()) {
                        //添加水印
                        String source = ExportHelper.exportPages(this, pdfFilePath);
                        FileUtils.copyFile(source, pdfFilePath);
                    }
                    i = i + realExport;
                    Log.d("PDFHandleService", "测试导出 导出后" + i + " 实际导出个数 " + realExport);
                    // The next part begins its search from this round's first guess, not from the
                    // number of pages kept.
                    pageEstimate = exportCount;
                }

                // Outputs are counted from the files found in outputDir after the loop, one per
                // file present there.
                List<File> fSaves = FileHelper.listFiles(outputDir);

                if (fSaves != null && fSaves.size() > 0) {
                    for (File sav : fSaves) {
                        if (sav.exists()) {
                            RecentFiles.addRecent(sav.getAbsolutePath());
                            FileUtils.scanFile(MyApplication.getAppContext(), sav);
                            successCount++;
                        }
                    }
                }
                // One part file or more already counts as success.
                finishTask(successCount > 0);
            } else {
                // When the source file can't be obtained, the toast method itself calls
                // finishTask(false) on the main thread.
                ThreadHelper.runOnMainThread(this::showFileSizeUnknownToast);
            }
        }
    }

    /**
     * 选择页拆分-导出
     */
    public final void exportSelectedPages(PDFDocument pdfDocument) {
        // Exports the selectPages indexes of pdfDocument into one file under AppPaths.selectDir,
        // named after the document with a suffix, or an unused variant of that name when the file
        // already exists.
        boolean isSuccessCopy = true;
        String name = FileHelper.getBaseName(pdfDocument.getPath());
        // 拆分的pdf保存的路径
        String pdfSavePath = AppPaths.selectDir;
        FileHelper.createDir(pdfSavePath);

        // The pages are exported before the target file name is chosen.
        long newPDF = PDFCoreTool.getInstance().exportToEmptyDocument(pdfDocument.getNativeDocInstance(), selectPages);
        // 生成文件的完整路径(带文件名)
        String pdfFilePath = pdfSavePath + File.separator + name + "_选择页" + ".pdf";
        if (FileHelper.exists2(pdfFilePath)) {
            PathUtils.count = 1;
            File noExitFile = PathUtils.getNoExitFile(pdfSavePath, name + "_选择页" + ".pdf");
            pdfFilePath = noExitFile.getAbsolutePath();
        }
        boolean isSuccessSave = PDFCoreTool.getInstance().saveFileDocument(newPDF, pdfFilePath);

        if (isSuccessSave && !UserSession.isVip()) {
            //添加水印
            if (!cancelled.get()) {
                String source = ExportHelper.exportPages(this, pdfFilePath);
                isSuccessCopy = FileUtils.copyFile(source, pdfFilePath);
            } else {
                isSuccessCopy = false;
            }
        }
        // 如果取消直接删除文件
        if (cancelled.get()) {
            FileUtils.deleteRecursively(new File(pdfFilePath));
            finishTask(false);
            return;
        }

        RecentFiles.addRecent(pdfFilePath);
        FileUtils.scanFile(MyApplication.getAppContext(), new File(pdfFilePath));
        successCount++;
        if (!UserSession.isVip())
            EventTracker.getInstance().track("Split");//埋点

        boolean isSuccess = isSuccessSave && isSuccessCopy;
        finishTask(isSuccess);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(PROGRESS_NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
        } else {
            startForeground(PROGRESS_NOTIFICATION_ID, buildNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed brings no intent and no task to run.
        if (intent == null) return START_NOT_STICKY;
        cancelled.set(false);
        successCount = 0;
        status = intent.getStringExtra("status");
        // Defaults apply when an extra is absent: 1 page for the fixed split and 1 byte for the
        // size split.
        splitPage = intent.getIntExtra("split_type_page", 1);
        // The PDFs and ranges come from PdfRegistry, not from the intent, so the caller must fill
        // the registry before starting.
        pdfList = PdfRegistry.getInstance().getPdfs();
        pageRanges = PdfRegistry.getInstance().getEntries();
        selectDocument = ((PDFDocument) intent.getSerializableExtra("split_type_select_pdf_document"));
        selectPages = intent.getIntArrayExtra("split_type_select");
        sizeLimit = intent.getLongExtra("split_type_size", 1);
        boolean isJPG = intent.getBooleanExtra("is_jpg", false);
        // A switch on a String throws NullPointerException when status is null; every start helper
        // sets one, and any other status starts no work.
        switch (status) {
            case "split":
                SplitType splitType = (SplitType) intent.getSerializableExtra("split_type");
                // A split intent without a type starts nothing.
                if (splitType != null)
                    handleSplit(splitType);
                break;
            case "convert":
                outputFormat = isJPG ? "JPG" : "PNG";
                convertPages(isJPG);
                break;
        }
        // For current target SDKs the base Service implementation returns START_STICKY, so the
        // system may restart the service with a null intent, which the check at the top handles.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only sets the shared flag; the workers notice it at their next check.
     */
    public static void requestCancel() {
        cancelled.set(true);
    }

    public static void cancelAll() {
        requestCancel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * A null title stays null, which string concatenation in the output path turns into the text
     * "null".
     */
    private static String toFileNamePart(String title) {
        if (title == null) {
            return null;
        }
        return title.replace('/', '_').replace('\\', '_');
    }

    //Toast工具方法
    private void showSplitPageCountToast(Boolean isShowGuide) {
        // Reached through ThreadHelper.runOnMainThread, like the other toast helpers below.
        new MessageToast(PDFHandleService.this, "拆分文件页数需要大于一页").show(0, 17);
    }

    private void showBookmarkCountToast(Boolean isShowGuide) {
        new MessageToast(PDFHandleService.this, "页面目录数小于2").show(0, 17);
    }

    private void showFixedPagesToast(Boolean isShowGuide) {
        new MessageToast(PDFHandleService.this, "固定拆分页数需要小于文件最大页数").show(0, 17);
    }

    private void showSplitPageCountErrorToast(Boolean isShowGuide) {
        new MessageToast(PDFHandleService.this, "拆分文件页数需要大于一页").show(0, 17);
    }

    private void showFixedSizeToast(Boolean isShowGuide) {
        new MessageToast(PDFHandleService.this, "固定拆分大小需要小于文件大小").show(0, 17);
    }

    private void showFileSizeUnknownToast(Boolean isShowGuide) {
        // Unlike the other toast helpers, this one also reports failure, because splitByFileSize
        // calls no finishTask when the file size is unknown.
        finishTask(false);
        new MessageToast(PDFHandleService.this, "未获取到文件大小").show(0, 17);
    }

    private void showRangeSplitToast(Boolean isShowGuide) {
        new MessageToast(PDFHandleService.this, "拆分文件页数需要大于一页").show(0, 17);
    }

    /**
     * Runs the chosen split on a TaskExecutor worker. outputFormat is set before each split method
     * runs because finishTask sends it as the Split_type value. A cancel already set when the task
     * starts reports failure without splitting, and a split type not handled here does nothing and
     * sends no result.
     */
    public final void handleSplit(SplitType splitType) {
        TaskExecutor.getInstance().execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object call() {
                if (cancelled.get()) {
                    finishTask(false);
                    return super.call();
                }
                switch (splitType) {
                    case SIZE:
                        outputFormat = "file_size";
                        //指定大小拆分
                        splitByFileSize();
                        break;
                    case RANGE:
                        outputFormat = "page_range";
                        //范围拆分
                        splitByPageRange();
                        break;
                    case SELECT:
                        outputFormat = "page_select";
                        //选择页
                        exportSelectedPages(selectDocument);
                        break;
                    case PAGES:
                        outputFormat = "page_num";
                        //按页拆分
                        splitByFixedPages();
                        break;
                    case DIRECTORY:
                        outputFormat = "catalogue";
                        //按目录拆分(书签)
                        splitByBookmarks();
                        break;
                }
                return super.call();
            }
        });
    }
}
