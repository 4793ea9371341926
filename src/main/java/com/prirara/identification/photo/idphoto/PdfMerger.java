package com.prirara.identification.photo.idphoto;

import java.io.IOException;

import org.apache.pdfbox.multipdf.PDFMergerUtility;

public final class PdfMerger
{

    /**
     * This will merge some PDF files and write the output to the final file.
     *
     * @param args The command line arguments.
     *
     * @throws IOException If an error occurs while merging.
     */
    public static void main(String[] args) throws IOException
    {
        // On macOS this keeps the JVM from showing a Dock icon during a command-line run.
        System.setProperty("apple.awt.UIElement", "true");
        new PdfMerger().mergeFiles(args);
    }

    /**
     * Prints usage information and exits.
     */
    public static void printUsageAndExit()
    {
        System.err.println(
                "Usage: java -jar pdfbox-app-x.y.z.jar PDFMerger <inputfiles 2..n> <outputfile>\n"
                        + "\n"
                        + "Options:\n"
                        + "  <inputfiles 2..n> : 2 or more source PDF documents to merge\n"
                        + "  <outputfile>      : The PDF document to save the merged documents to\n");
        // Exits with status 1, so mergeFiles never runs on with too few arguments.
        System.exit(1);
    }

    /**
     * Merge the input files into a new document with the name of the last argument.
     *
     * @param args sources files to be merged
     *
     * @throws IOException if an error occurs
     */
    public final void mergeFiles(String[] args) throws IOException
    {
        // Two sources plus one output make three arguments at least; fewer prints usage.
        if (args.length - 0 < 3)
        {
            printUsageAndExit();
        }

        PDFMergerUtility merger = new PDFMergerUtility();
        // Every argument but the last goes to the merger in order; the last is passed on its own.
        for (int i = 0; i < args.length - 1; i++)
        {
            merger.addSource(args[i]);
        }
        merger.setDestinationFileName(args[args.length - 1]);
        merger.mergeDocuments(ie2.ʿ());
    }
}
