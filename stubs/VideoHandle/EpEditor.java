/*
 * Plain stand-in for the EpEditor video engine (an ffmpeg build, not rebuilt here). It does no
 * encoding: each call writes its output file from its inputs' bytes and reports success, or
 * reports failure when an input is missing.
 */
package VideoHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class EpEditor {
    public static class OutputOption {
        final String path;
        int width, height;

        public OutputOption(String path) {
            this.path = path;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        write(List.of(video.path), output.path, listener);
    }

    public static void merge(List<EpVideo> videos, OutputOption output, OnEditorListener listener) {
        List<String> inputs = new ArrayList<>();
        for (EpVideo v : videos) inputs.add(v.path);
        write(inputs, output.path, listener);
    }

    /** Takes ffmpeg-style arguments, one path each: the first "-i" input and the last as the output. */
    public static void execCmd(String[] words, long duration, OnEditorListener listener) {
        List<String> inputs = new ArrayList<>();
        for (int i = 0; i < words.length - 1; i++) if (words[i].equals("-i")) inputs.add(words[i + 1]);
        write(inputs.isEmpty() ? inputs : inputs.subList(0, 1), words[words.length - 1], listener);
    }

    private static void write(List<String> inputs, String output, OnEditorListener listener) {
        if (inputs.isEmpty()) {
            listener.onFailure();
            return;
        }
        File out = new File(output);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            for (String in : inputs) os.write(Files.readAllBytes(new File(in).toPath()));
        } catch (IOException e) {
            out.delete();
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
