package com.garvovex.android.treats.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.InjectView;

import com.google.zxing.Result;
import com.telstra.labs.treats.R;
import com.garvovex.android.treats.contract.DialogActionView;
import com.garvovex.android.treats.injection.AppComponent;
import com.garvovex.android.treats.presenter.QrScannerPresenter;
import com.garvovex.android.treats.util.ViewUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans the store's QR code to redeem a treat there. The scanner view is set up on the first
 * draw; the camera runs while the screen is in front. The screen answers RESULT_OK once the treat
 * is redeemed.
 */
public class ScannerActivity extends BasePresenterActivity<QrScannerPresenter>
        implements DialogActionView, ZXingScannerView.ResultHandler {

    @InjectView(R.id.scanner_fl)
    ViewGroup scannerFl;

    @InjectView(R.id.scanner_progress)
    ProgressBar scannerProgress;

    ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here; the listener builds the scanner view once the container has been laid
        // out.
        scannerFl.getViewTreeObserver().addOnPreDrawListener(new ScannerPreDrawListener(this));
    }

    @Override
    protected QrScannerPresenter createPresenter(AppComponent component) {
        // -1 marks a missing extra; any negative id stops the screen here, before a presenter
        // exists.
        final int id = getIntent().getIntExtra("_extra_treat_id", -1);
        if (id < 0) {
            throw new IllegalStateException("No treat id found!");
        }
        return new QrScannerPresenter(this, component, id);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_scanner;
    }

    @Override
    public void handleResult(Result result) {
        // Only the code's text goes to the presenter; the barcode format is not checked here.
        getPresenter().onQrCodeScanned(result.getText());
    }

    @Override
    public void onBackPressed() {
        // Back does not call super: the presenter decides, and cancel() closes the screen with
        // RESULT_CANCELED.
        getPresenter().cancel();
    }

    /**
     * Stops the camera while the screen is away.
     */
    @Override
    public void stopCamera() {
        // Null until the first pre-draw has built the scanner view.
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    /**
     * Starts the camera again when the screen comes back; the first start is the pre-draw's.
     */
    @Override
    public void startCamera() {
        if (scannerView != null) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }

    @Override
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showError(String errorMessage) {
        ViewUtils.hide(scannerProgress);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        // The scanner stops at each code it reads; it reads the next one after a wrong one.
        if (scannerView != null) {
            scannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public void showProgress() {
        ViewUtils.show(scannerProgress);
    }

    @Override
    public void finishRedeemed() {
        // The caller takes RESULT_OK as redeemed; cancel() answers RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
