// Stand-in of ML Kit's TextRecognizer for this build: the bitmap is compressed to PNG and handed to
// Debian's tesseract (`tesseract img.png stdout -l LANGS tsv`); its words are grouped into lines and
// blocks with their bounding boxes. The Task completes on a background thread.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import app.stub.Background;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TextRecognizer implements Closeable {
    private static List<String> installedLanguages;

    private final TextRecognizerOptionsInterface options;

    TextRecognizer(TextRecognizerOptionsInterface options) {
        this.options = options;
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(Background.EXECUTOR, () -> {
            Bitmap bitmap = image.getBitmapInternal();
            if (image.getRotationDegrees() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File png = File.createTempFile("ocr", ".png");
            try {
                try (OutputStream output = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                }
                return toText(run("tesseract", png.getPath(), "stdout", "-l", languages(), "tsv"));
            } catch (IOException e) {
                throw new MlKitException("Text recognition failed: " + e.getMessage(), MlKitException.INTERNAL, e);
            } finally {
                png.delete();
            }
        });
    }

    /**
     * Closing does nothing in this stub, unlike ML Kit, where close releases the recognizer's
     * resources.
     */
    @Override
    public void close() {
    }

    /** The script's tesseract languages that are installed here, plus eng. */
    private String languages() throws IOException, InterruptedException {
        synchronized (TextRecognizer.class) {
            if (installedLanguages == null) {
                installedLanguages = Arrays.asList(run("tesseract", "--list-langs").split("\n"));
            }
        }
        StringBuilder languages = new StringBuilder("eng");
        for (String language : options.getTesseractLanguages().split("\\+")) {
            if (!language.equals("eng") && installedLanguages.contains(language)) {
                languages.append('+').append(language);
            }
        }
        return languages.toString();
    }

    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String error = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(command[0] + " failed: " + error.trim());
        }
        return output;
    }

    /** Groups tesseract's TSV word rows (level 5) into lines and blocks. */
    private static Text toText(String tsv) {
        Map<String, Map<String, List<String[]>>> blocks = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cells = row.split("\t", -1);
            // level page block paragraph line word left top width height conf text
            if (cells.length < 12 || !cells[0].equals("5") || cells[11].trim().isEmpty()) {
                continue;
            }
            blocks.computeIfAbsent(cells[1] + "/" + cells[2], key -> new LinkedHashMap<>())
                    .computeIfAbsent(cells[3] + "/" + cells[4], key -> new ArrayList<>()).add(cells);
        }
        List<Text.TextBlock> textBlocks = new ArrayList<>();
        List<String> blockTexts = new ArrayList<>();
        for (Map<String, List<String[]>> block : blocks.values()) {
            List<Text.Line> lines = new ArrayList<>();
            List<String> lineTexts = new ArrayList<>();
            Rect blockBox = null;
            for (List<String[]> words : block.values()) {
                List<String> wordTexts = new ArrayList<>();
                Rect lineBox = null;
                for (String[] word : words) {
                    int left = Integer.parseInt(word[6]);
                    int top = Integer.parseInt(word[7]);
                    Rect box = new Rect(left, top, left + Integer.parseInt(word[8]), top + Integer.parseInt(word[9]));
                    if (lineBox == null) {
                        lineBox = box;
                    } else {
                        lineBox.union(box);
                    }
                    wordTexts.add(word[11].trim());
                }
                String lineText = String.join(" ", wordTexts);
                lines.add(new Text.Line(lineText, lineBox));
                lineTexts.add(lineText);
                if (blockBox == null) {
                    blockBox = new Rect(lineBox);
                } else {
                    blockBox.union(lineBox);
                }
            }
            String blockText = String.join("\n", lineTexts);
            // The corners are those of the upright box, so they can never show a tilted block,
            // unlike ML Kit, whose corner points can outline a rotated shape.
            List<Point> corners = Arrays.asList(new Point(blockBox.left, blockBox.top), new Point(blockBox.right, blockBox.top),
                    new Point(blockBox.right, blockBox.bottom), new Point(blockBox.left, blockBox.bottom));
            // Every block gets the fixed language "und" in this stub, unlike ML Kit, which reports
            // the language it recognized for the block.
            textBlocks.add(new Text.TextBlock(blockText, blockBox, corners, "und", lines));
            blockTexts.add(blockText);
        }
        return new Text(String.join("\n", blockTexts), textBlocks);
    }
}
