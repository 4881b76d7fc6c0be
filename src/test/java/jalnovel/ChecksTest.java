package jalnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.puppycrawl.tools.checkstyle.Checker;
import com.puppycrawl.tools.checkstyle.ConfigurationLoader;
import com.puppycrawl.tools.checkstyle.PropertiesExpander;
import com.puppycrawl.tools.checkstyle.api.AuditEvent;
import com.puppycrawl.tools.checkstyle.api.AuditListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each check through the shipped configuration, as Checkstyle loads it.
 */
class ChecksTest {

    /**
     * JUnit gives each test its own temporary directory, so the F0.java, F1.java, … files from one
     * test never reach another test's run.
     */
    @TempDir
    Path dir;

    /**
     * Writes the sources to F0.java, F1.java, ... and returns "Fn.java:line" for each violation
     * that the named check reports, in one Checker run over all of them.
     */
    private List<String> violations(String check, String... sources) throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < sources.length; i++) {
            files.add(Files.writeString(dir.resolve("F" + i + ".java"), sources[i]).toFile());
        }
        List<String> found = new ArrayList<>();
        Checker checker = new Checker();
        // Modules named in the configuration are loaded through the same class loader that loaded
        // Checker.
        checker.setModuleClassLoader(Checker.class.getClassLoader());
        // No properties are supplied, so the configuration is used as written with nothing
        // substituted into it.
        checker.configure(ConfigurationLoader.loadConfiguration("/jalnovel_checks.xml",
                new PropertiesExpander(new Properties())));
        checker.addListener(new AuditListener() {
            @Override
            public void addError(AuditEvent event) {
                // Only events whose source is the check class in package jalnovel are kept; for
                // example, "EnumNaming" matches "jalnovel.EnumNaming", and events from other
                // checks in the same configuration are ignored.
                if (event.getSourceName().equals("jalnovel." + check)) {
                    found.add(new File(event.getFileName()).getName() + ":" + event.getLine());
                }
            }

            @Override
            public void addException(AuditEvent event, Throwable throwable) {
                // A check that throws makes the test fail here, rather than quietly returning
                // fewer violations.
                throw new AssertionError(throwable);
            }

            @Override
            public void auditStarted(AuditEvent event) {
            }

            @Override
            public void auditFinished(AuditEvent event) {
            }

            @Override
            public void fileStarted(AuditEvent event) {
            }

            @Override
            public void fileFinished(AuditEvent event) {
            }
        });
        // Events arrive through the listener during this call, so the found list is complete once
        // it returns.
        checker.process(files);
        checker.destroy();
        return found;
    }

    @Test
    void classMemberNaming() throws Exception {
        assertEquals(List.of("F0.java:2", "F0.java:2", "F0.java:3", "F0.java:6", "F0.java:6",
                "F0.java:7", "F0.java:7", "F0.java:9", "F0.java:9"), violations("ClassMemberNaming", """
                class A {
                    int count;
                    int mcount;
                    int mCount;
                    static final int limit = 1;
                    static int shared;
                    final int fixed = 1;
                    void run() { }
                    int after;
                }
                """));
    }

    @Test
    void enumNaming() throws Exception {
        assertEquals(List.of("F0.java:1", "F0.java:4"), violations("EnumNaming", """
                enum my_color { }
                enum Color {
                    RED,
                    Green,
                    MAX_2
                }
                """));
    }

    @Test
    void finalMemberNaming() throws Exception {
        assertEquals(List.of("F0.java:2"), violations("FinalMemberNaming", """
                class A {
                    public static final int maxValue = 1;
                    public static final int MAX_2 = 2;
                    private static final int low = 3;
                    public static int shared;
                    void run() {
                        Object o = new Object() {
                            public static final int inner = 1;
                        };
                    }
                }
                """));
    }

    @Test
    void headerComment() throws Exception {
        assertEquals(List.of("F1.java:1"), violations("HeaderComment", """
                /* Version 1, Module demo */
                // Author someone
                class A { }
                """, """
                // Version 1, Module demo

                class B { }
                """));
    }

    @Test
    void interfaceNaming() throws Exception {
        assertEquals(List.of("F0.java:1", "F0.java:1", "F0.java:2"), violations("InterfaceNaming", """
                interface Reader { }
                interface Ireader { }
                interface IReader { }
                interface I { }
                """));
    }

    @Test
    void methodNaming() throws Exception {
        assertEquals(List.of("F0.java:3"), violations("MethodNaming", """
                class A {
                    A() { }
                    void DoIt() { }
                    int getValue() { return 0; }
                    void get_value() { }
                }
                """));
    }

    @Test
    void methodParamNaming() throws Exception {
        assertEquals(List.of("F0.java:2"), violations("MethodParamNaming", """
                class A {
                    void run(int Param,
                            int param,
                            int ok_value) { }
                }
                """));
    }

    @Test
    void packageNaming() throws Exception {
        // Three sources are checked, but the third file, F2.java, is expected to give no event.
        assertEquals(List.of("F0.java:1", "F1.java:1"), violations("PackageNaming",
                "package org.example;\n", "package com.tencent.gcloud;\n", "package com.tencent.gcloud.demo;\n"));
    }
}
