package com.eldavel.ui;

import com.eldavel.entity.Recognition;

import java.util.List;

/**
 * An interface for processing the results to the front layer.
 */
public interface RecognitionListener {
    /**
     * Passes a list of Recognition results up to the front layer.
     */
    void detected(List<Recognition> recognitions);

    void downloadNewModel();

    void abortDetection();
}
