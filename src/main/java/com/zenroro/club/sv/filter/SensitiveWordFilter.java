/*
 * Singleton that finds and masks sensitive words by walking a character trie built by
 * WordTrieBuilder. loadWords must run first. Before that the trie is null and every query reports
 * no match. matchLengthAt does the walk from one start index. findMatches, containsSensitive and
 * replaceSensitive repeat it across the text.
 */
package com.zenroro.club.sv.filter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词过滤
 *
 */
public class SensitiveWordFilter {

    /**
     * In matchLengthAt, mode 1 stops at the first word end reached. Any other value keeps walking
     * as deep as the trie allows.
     */
    public static int MODE_WHOLE_WORD = 1;      // 最小匹配规则
    public static int MODE_FUZZY = 2;           // 最大匹配规则
    private static SensitiveWordFilter instance = null;
    /**
     * Nested maps keyed by Character, where each node also carries "isEnd" as "0" or "1". It is
     * replaced whole by each loadWords call.
     */
    private Map trieRoot = null; // 敏感词库

    private SensitiveWordFilter() {
    }

    /**
     * Double-checked locking, so only the first callers synchronize.
     */
    public static SensitiveWordFilter getInstance() {
        if (instance == null) {
            synchronized (SensitiveWordFilter.class) { // 同步控制
                if (instance == null) {
                    instance = new SensitiveWordFilter();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the mask. For example, ("*", 3) gives "***", and any count of 1 or less still returns
     * s once.
     */
    private String repeatString(String s, int count) {
        String outS = s;
        while (count-- > 1) {
            outS += s;
        }
        return outS;
    }

    /**
     * 从指定位置开始匹配敏感词
     *
     * @param txt        待校验的文本
     * @param beginIndex 开始位置
     * @param matType    匹配规则 1：最小匹配规则，2：最大匹配规则
     * @return 匹配到的敏感词长度，未匹配返回0
     */
    public int matchLengthAt(String txt, int beginIndex, int matType) {
        // Counts every character consumed along the trie path, not only those up to the last word
        // end.
        int position = 0;

        Map currentMap = trieRoot;
        boolean matchPara = false;
        for (int i = beginIndex; i < txt.length(); i++) {
            char word = txt.charAt(i);
            if(currentMap == null)
                break;
            currentMap = (Map) currentMap.get(word);
            if (currentMap == null) {
                break;//直接返回
            } else {
                position++;
                if ("1".equals(currentMap.get("isEnd"))) {    //如果找到关键词末尾
                    matchPara = true;       //发现敏感词， 且按最小规则，直接返回
                    if (SensitiveWordFilter.MODE_WHOLE_WORD == matType) {
                        break;
                    }
                }
            }
        }
        // Example with words "ab" and "abc" and text "abcz": mode 1 stops at b and returns 2,
        // while mode 2 continues to c, fails on z and returns 3.
        return (position >= 1 && matchPara) ? position : 0;
    }


    /**
     * 获取匹配的敏感词
     *
     * @param txt     待匹配的文本
     * @param matType 匹配规则 1：最小匹配规则，2：最大匹配规则
     * @return 文字中的敏感词
     */
    public Set<String> findMatches(String txt, int matType) {
        Set<String> sensitiveWordList = new HashSet<String>();
        for (int i = 0; i < txt.length(); i++) {
            int length = matchLengthAt(txt, i, matType);    //判断是否包含敏感字符
            if (length > 0) {    //存在，加入list中
                sensitiveWordList.add(txt.substring(i, i + length));
                // Resumes right after the match, so overlapping hits starting inside it are not
                // collected.
                i = i + length - 1;    //减1的原因，是因为for会自增
            }
        }

        // Being a set, repeated occurrences of one word appear once.
        return sensitiveWordList;
    }

    /**
     * 初始化敏感词库
     *
     * @param badWords 敏感词列表
     */
    public void loadWords(String[] badWords) {
        WordTrieBuilder builder = new WordTrieBuilder();
        trieRoot = builder.build(badWords);
    }

    /**
     * 判断文字是否包含敏感字符
     *
     * @param txt     文字
     * @param matType 匹配规则&nbsp;1：最小匹配规则，2：最大匹配规则
     * @return 若包含返回true，否则返回false
     */
    public boolean containsSensitive(String txt, int matType) {
        boolean flag = false;
        // The text must not be null. The result is true if any start index yields a nonzero match.
        for (int i = 0; i < txt.length(); i++) {
            int pos = matchLengthAt(txt, i, matType);    //判断是否包含敏感字符
            if (pos > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 替换敏感字字符
     *
     * @param txt      文本
     * @param matType  匹配规则 1：最小匹配规则，2：最大匹配规则
     * @param replChar 替换字符
     * @return 替换后的字符串
     */
    public String replaceSensitive(String txt, int matType, String replChar) {
        String resultTxt = txt;
        Set<String> set = findMatches(txt, matType);     //获取所有的敏感词
        Iterator<String> iterator = set.iterator();
        String word = null;
        while (iterator.hasNext()) {
            word = iterator.next();
            // String.replace swaps every occurrence at once, and the mask has the same length as
            // the word. For example, "abxab" with word "ab" becomes "**x**". HashSet order decides
            // which word is replaced first.
            resultTxt = resultTxt.replace(word, repeatString(replChar, word.length()));
        }

        return resultTxt;
    }
}
