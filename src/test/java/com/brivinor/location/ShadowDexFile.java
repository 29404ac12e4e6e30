/*
 * Replaces DexFile under Robolectric. The constructor ignores its file name and close does
 * nothing, and entries walks each directory on java.class.path, turning each relative .class path
 * into a dotted class name. JAR entries on the classpath are skipped, so only classes compiled
 * into directories are listed.
 */
package com.brivinor.location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * The JVM has no dex files: ARouter's scan for its generated routes lists the classes in the
 * classpath's directories instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Paths.get(entry);
            if (!Files.isDirectory(root)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(root)) {
                // For example com/brivinor/location/Foo.class under a root becomes
                // com.brivinor.location.Foo; the 6 characters cut off are ".class", and nested
                // classes keep their $ names.
                files.map(path -> root.relativize(path).toString())
                        .filter(name -> name.endsWith(".class"))
                        .forEach(name -> names.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.')));
            } catch (IOException e) {
                // entries() cannot declare IOException, so a failed walk surfaces unchecked.
                throw new UncheckedIOException(e);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
