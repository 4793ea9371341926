/*
 * Presenter that runs edits and exports of OCR text for a loading view. Each public action shows
 * the loading dialog, builds an EventStream, composes it with StreamTransformers.applySchedulers()
 * and subscribes an ErrorHandlingObserver that carries a failure message; addSubscription then
 * registers the result with the base presenter. Save, case and punctuation actions first store the
 * new text through DBFileUtils.updataOcrContentByFileId, then emit it so the view can call
 * refreshContent. The export actions write a .txt or .doc file under FileDirs.outPathDir() and
 * pass the written path back to the view.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class OcrResultPresenter extends BasePresenter<OcrContract.LoadingView> implements OcrContract.Presenter {

    @Override
    public void saveOcrContent(long fileId, String ocrContent) {
        // The dialog is shown before subscribing, and both onNext and onError dismiss it, so every
        // outcome of the stream has to reach one of these callbacks or the dialog stays open.
        view.showLoadingDialog();
        // saveContent stores the text and then emits that same string, so onNext receives exactly
        // what was saved.
        addSubscription(EventStream.create(emitter -> saveContent(fileId, ocrContent, emitter))
                        .compose(StreamTransformers.applySchedulers())
                        .subscribeWith(new ErrorHandlingObserver<String>(view, "保存失败") {
                            @Override
                            public void onNext(String ocrContent){
                                OcrResultPresenter.this.view.dismissLoadingDialog();
                                OcrResultPresenter.this.view.refreshContent(ocrContent);
                            }

                            @Override
                            public void onError(Throwable error) {
                                // The base observer's error handling, built with the view and the
                                // failure message, runs before the dialog is dismissed.
                                super.onError(error);
                                OcrResultPresenter.this.view.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void exportTxt(String ocrContent, String savePath) {
        view.showLoadingDialog();
        // The content is wrapped as a single value and mapped to the path that writeTxtFile
        // returns, and onNext passes that path to onExportTxtSuccess.
        addSubscription(EventStream.just(ocrContent).map(v -> writeTxtFile(savePath, v))
                .compose(StreamTransformers.applySchedulers())
                .subscribeWith(new ErrorHandlingObserver<String>(view, "导出失败") {
                    @Override
                    public void onNext(String path) {
                        OcrResultPresenter.this.view.dismissLoadingDialog();
                        OcrResultPresenter.this.view.onExportTxtSuccess(path);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        OcrResultPresenter.this.view.dismissLoadingDialog();
                    }
                })
        );
    }

    @Override
    public void convertCase(int type, String ocrContent, long fileId) {
        view.showLoadingDialog();
        // applyCase lowercases when type is 0 and uppercases for any other value, then stores the
        // result under fileId before emitting it.
        addSubscription(EventStream.create(emitter -> applyCase(type, ocrContent, fileId, emitter))
                        .compose(StreamTransformers.applySchedulers())
                        .subscribeWith(new ErrorHandlingObserver<String>(view, "执行失败") {
                            @Override
                            public void onNext(String ocrContent) {
                                OcrResultPresenter.this.view.dismissLoadingDialog();
                                OcrResultPresenter.this.view.refreshContent(ocrContent);
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                OcrResultPresenter.this.view.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void convertPunctuation(int type, String ocrContent, long fileId) {
        view.showLoadingDialog();
        // Type 0 maps ten ASCII punctuation marks to their full-width Chinese forms, and any other
        // type maps them back; the converted text is stored before it is emitted.
        addSubscription(EventStream.create(emitter -> applyPunctuation(type, ocrContent, fileId, emitter))
                        .compose(StreamTransformers.applySchedulers())
                        .subscribeWith(new ErrorHandlingObserver<String>(view, "执行失败") {
                            @Override
                            public void onNext(String ocrContent){
                                OcrResultPresenter.this.view.dismissLoadingDialog();
                                OcrResultPresenter.this.view.refreshContent(ocrContent);
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                OcrResultPresenter.this.view.dismissLoadingDialog();
                            }
                        })
        );
    }

    @Override
    public void exportDoc(String ocrContent, String savePath) {
        view.showLoadingDialog();
        // Works like exportTxt, except the text is placed into a Word template and
        // onExportDocSuccess receives the path.
        addSubscription(EventStream.just(ocrContent).map( v-> writeDocFile(savePath, v))
                .compose(StreamTransformers.applySchedulers())
                .subscribeWith(new ErrorHandlingObserver<String>(view, "导出失败") {
                    @Override
                    public void onNext(String path) {
                        OcrResultPresenter.this.view.dismissLoadingDialog();
                        OcrResultPresenter.this.view.onExportDocSuccess(path);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        OcrResultPresenter.this.view.dismissLoadingDialog();
                    }
                })
        );
    }

    /**
     * The output path is outPathDir() + savePath + ".txt", so savePath must not carry its own
     * extension; for example, "scan1" becomes "scan1.txt". Any existing file at that path is
     * deleted first, so the export replaces it rather than failing.
     */
    private static String writeTxtFile(String savePath, String txtConent) throws Exception {
        String outPath = FileDirs.outPathDir() + savePath + ".txt";
        if (FileUtils.isFileExists(outPath)) {
            FileUtils.deleteFile(outPath);
        }
        // 创建TXT文件
        File file = new File(outPath);
        // 根据创建好的TXT文件，创建一个输出流对象
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // String.getBytes() with no argument encodes with the platform default charset.
        fileOutputStream.write(txtConent.getBytes());
        fileOutputStream.close();
        return outPath;
    }

    /**
     * The template is opened from the app assets as "word_template.doc", and its "$content$"
     * placeholder is replaced with the text. Each "\n" becomes "\r", because the Word binary
     * format ends a paragraph with a carriage return; for example, "a\nb" is written as "a\rb". As
     * with the TXT export, an existing file at the path is deleted first.
     */
    private static String writeDocFile(String savePath, String docConent) throws Exception {
        String outPath = FileDirs.outPathDir() + savePath + ".doc";
        if (FileUtils.isFileExists(outPath)) {
            FileUtils.deleteFile(outPath);
        }
        InputStream inputStream = AppContext.getContext().getAssets().open("word_template.doc");

        Map<String, String> replaceDataMap = new HashMap<>();
        replaceDataMap.put("$content$", docConent.replace("\n", "\r"));
        DocTemplateWriter.writeFromTemplate(inputStream, outPath, replaceDataMap);
        return outPath;
    }

    /**
     * toLowerCase and toUpperCase with no argument use the default locale. Because the database
     * update comes before onNext, a failed update means nothing is emitted and the view is not
     * refreshed.
     */
    private static void applyCase(int type, String ocrContent, long fileId, StreamEmitter<String> emitter) throws Exception {
        String conertContent;
        if (type == 0) {
            //小写
            conertContent = ocrContent.toLowerCase();
        } else {
            //大写
            conertContent = ocrContent.toUpperCase();
        }
        DBFileUtils.updataOcrContentByFileId(fileId, conertContent);
        emitter.onNext(conertContent);
        emitter.onComplete();
    }

    /**
     * Each replace makes a full pass over the string, and the pairs do not overlap. For example,
     * with type 0 "a,b.c?" becomes "a，b。c？", and with any other type that result converts back to
     * "a,b.c?".
     */
    private static void applyPunctuation(int type, String ocrContent, long fileId, StreamEmitter<String> emitter) throws Exception {
        String conertContent;
        if (type == 0) {
            //英文标点转中文标点
            conertContent = ocrContent.replace(",", "，")
                    .replace(".", "。")
                    .replace("?", "？")
                    .replace("!", "！")
                    .replace(":", "：")
                    .replace(";", "；")
                    .replace("]", "】")
                    .replace("[", "【")
                    .replace("(", "（")
                    .replace(")", "）");
        } else {
            //中文标点转英文标点
            conertContent = ocrContent.replace("，", ",")
                    .replace("。", ".")
                    .replace("？", "?")
                    .replace("！", "!")
                    .replace("：", ":")
                    .replace("；", ";")
                    .replace("】", "]")
                    .replace("【", "[")
                    .replace("（", "(")
                    .replace("）", ")");
        }
        // Storing before emitting means the view only shows text that was saved.
        DBFileUtils.updataOcrContentByFileId(fileId, conertContent);
        emitter.onNext(conertContent);
        emitter.onComplete();
    }

    /**
     * The text is stored unchanged and then emitted, so the view's refreshContent shows the same
     * string it sent.
     */
    private static void saveContent(long fileId, String ocrContent, StreamEmitter<String> emitter) throws Exception {
        DBFileUtils.updataOcrContentByFileId(fileId, ocrContent);
        emitter.onNext(ocrContent);
        emitter.onComplete();
    }

}
