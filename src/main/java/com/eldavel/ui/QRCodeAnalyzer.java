/*
 * Forwards each frame passed to analyze, together with the activity given at construction, to
 * QRCodeScannerActivity.onFrameAvailable, and takes its default target resolution from J_2.a.
 */
package com.eldavel.ui;

import C.J_2;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class QRCodeAnalyzer implements ImageAnalysis.Analyzer {
  public final QRCodeScannerActivity activity;

  public QRCodeAnalyzer(QRCodeScannerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void analyze(ImageProxy image) {
    QRCodeScannerActivity.onFrameAvailable(this.activity, image);
  }

  @Override
  public Size getDefaultTargetResolution() {
    return J_2.a(this);
  }
}
