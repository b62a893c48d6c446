/*
 * Converts between bytes, Base64 text and files using Android's Base64 with NO_WRAP, so encoded
 * text has no line breaks. The file helpers chain these steps: encodeFileToBase64 reads a whole
 * file and then encodes it, and decodeToFile decodes its second argument and writes the bytes to
 * the path given in its first.
 */
package com.tortevex.corelib.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64Utils {
    private static final int BUFFER_SIZE = 1024;

    // 字符串进行 Base64 解码
    public static byte[] decode(String base64) throws Exception {
        return Base64.decode(base64.getBytes(), Base64.NO_WRAP);
    }

    // 字节数组进行 Base64 编码
    public static String encode(byte[] data) throws Exception {
        return new String(Base64.encode(data, Base64.NO_WRAP));
    }

    // 将本地文件进行Base64编码
    public static String encodeFileToBase64(String effectFilePath) throws Exception {
        return encode(readFileBytes(effectFilePath));
    }

    // 将Base64字符串解码并存储到指定的本地文件中
    public static void decodeToFile(String originBase64File, String effectBase64File) throws Exception {
        writeFileBytes(decode(effectBase64File), originBase64File);
    }

    // 读取指定文件字节
    public static byte[] readFileBytes(String strFilePath) throws Exception {
        byte[] byteFiles = new byte[0];
        File file = new File(strFilePath);
        // A missing path is not an error; the empty array is returned, and it encodes to an empty
        // string.
        if (file.exists()) {
            FileInputStream inputStream = new FileInputStream(file);
            // The 2048 is only a starting capacity, and the buffer grows until it holds the whole
            // file in memory.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(2048);
            byte[] bytes = new byte[BUFFER_SIZE];
            int size = 0;
            while ((size = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, size);
                outputStream.flush();
            }
            outputStream.close();
            inputStream.close();
            return outputStream.toByteArray();
        } else {
            return byteFiles;
        }
    }

    // 将字节数组写入指定文件
    public static void writeFileBytes(byte[] bytes, String strFilePath) throws Exception {
        InputStream inputStream = new ByteArrayInputStream(bytes);
        File file = new File(strFilePath);
        // Missing parent directories are created first so that the file can be opened below.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The false returned for an existing file is ignored, because FileOutputStream then
        // truncates the file, which ends up holding exactly the given bytes.
        file.createNewFile();
        OutputStream outputStream = new FileOutputStream(file);
        byte[] bytes1 = new byte[BUFFER_SIZE];
        int size = 0;
        while ((size = inputStream.read(bytes1)) != -1) {
            outputStream.write(bytes1, 0, size);
            outputStream.flush();
        }
        outputStream.close();
        inputStream.close();
    }
}
