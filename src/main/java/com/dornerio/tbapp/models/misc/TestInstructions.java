/*
 * Holds one test's details as read from data, including timing strings, duration, sections,
 * languages and a private array of HTML instruction entries. getInstructions and
 * getInstructionsList clean each entry the same way: they pass it through HtmlFormatter.format,
 * trim it and remove one outer paragraph tag, then return an array or an ArrayList. Both return
 * null when there are no entries.
 */
package com.dornerio.tbapp.models.misc;

import androidx.annotation.Keep;

import html.HtmlFormatter;

import java.util.ArrayList;

public class TestInstructions {

    public String _id;
    public String title;
    public String availFrom;
    public String availTill;
    public int duration;
    public Section[] sections;
    private Instruction[] instructions;
    public ArrayList<String> languages;
    public String lang;
    public String createdOn;
    public String startTime;
    public String endTime;
    public String scholarshipId= "";
    public boolean isLive;


    @Keep
    private class Instruction {
        String value;
    }

    public class Section {
        public int SNo;
        public int maxM;
        public int qCount;
        public ArrayList<String> instructions;
        public int time;
    }

    public String[] getInstructions() {
        if (instructions != null && instructions.length != 0) {
            String[] inst = new String[instructions.length];
            for (int i = 0; i < instructions.length; i++) {
                String instructionString = HtmlFormatter.format(instructions[i].value).trim();
                // A value is unwrapped only when it both opens with "<p" and ends with "</p>". For
                // example, <p class=x>Read all</p> becomes "Read all", while "Read <p>all</p>"
                // stays unchanged.
                if (instructionString.startsWith("<p") && instructionString.endsWith("</p>")) {
                    // The lazy regex cuts the opening tag up to its first '>', and only the last
                    // closing tag is dropped, so inner paragraphs keep their tags.
                    StringBuffer rv = new StringBuffer(instructionString.replaceAll("^<p(.*?)>", ""));
                    int last = rv.lastIndexOf("</p>");

                    if (last > -1) {
                        rv.replace(last, last + 4, "");
                    }

                    instructionString = rv.toString();
                }
                inst[i] = instructionString;
            }

            return inst;
        } else {
            return null;
        }
    }


    public ArrayList<String> getInstructionsList() {
        if (instructions != null && instructions.length != 0) {
            ArrayList<String> instructions_list = new ArrayList<>();
            for (int i = 0; i < instructions.length; i++) {
                String instructionString = HtmlFormatter.format(instructions[i].value).trim();
                if (instructionString.startsWith("<p") && instructionString.endsWith("</p>")) {
                    StringBuffer rv = new StringBuffer(instructionString.replaceAll("^<p(.*?)>", ""));
                    int last = rv.lastIndexOf("</p>");

                    if (last > -1) {
                        rv.replace(last, last + 4, "");
                    }

                    instructionString = rv.toString();
                }
                instructions_list.add(instructionString);
            }

            return instructions_list;
        } else {
            return null;
        }
    }

    /**
     * Sums maxM over every section; for example, sections worth 40 and 60 give 100. sections must
     * be set.
     */
    public int getMaxMarks(){
        int max=0;
        for(Section section:sections){
            max+=section.maxM;
        }
        return max;
    }
}
