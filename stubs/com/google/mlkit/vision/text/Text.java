// Stand-in of ML Kit's recognized Text for this build: the blocks and lines that the TextRecognizer
// stand-in builds from Debian's tesseract output, each with its bounding box.
package com.google.mlkit.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;
        private final List<Point> cornerPoints;
        private final String recognizedLanguage;
        private final List<Line> lines;

        public TextBlock(String text, Rect boundingBox, List<Point> cornerPoints, String recognizedLanguage, List<Line> lines) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.cornerPoints = cornerPoints;
            this.recognizedLanguage = recognizedLanguage;
            this.lines = lines;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public Point[] getCornerPoints() {
            return cornerPoints.toArray(new Point[0]);
        }

        public String getRecognizedLanguage() {
            return recognizedLanguage;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Each line here carries only its text and box, unlike ML Kit's Line, which also gives its
     * elements, corner points and recognized language.
     */
    public static class Line {
        private final String text;
        private final Rect boundingBox;

        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
