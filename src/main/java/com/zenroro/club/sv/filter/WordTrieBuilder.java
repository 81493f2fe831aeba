/*
 * Turns a word list into the nested-map character trie that SensitiveWordFilter walks. Each node
 * maps a Character to its child and holds an "isEnd" flag marking whether a word ends there.
 */
package com.zenroro.club.sv.filter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WordTrieBuilder {
    /**
     * Set by build and replaced on each call. It stays null if building fails before the map is
     * created.
     */
    public HashMap trieRoot;

    private void buildTrie(Set<String> badWords) {
        trieRoot = new HashMap<>(badWords.size());
        for (String word : badWords) {
            Map now = trieRoot;
            for (int i = 0; i < word.length(); i++) {
                char keyWord = word.charAt(i);    //转换成char型
                // The char key is autoboxed to Character, matching the lookup in
                // SensitiveWordFilter, so it never collides with the String key "isEnd".
                Map treeNode = (Map) now.get(keyWord);
                if (treeNode != null) {    //如果存在该key，直接赋值
                    now = treeNode;
                } else {                    //不存在则，则构建一个map，同时将isEnd设置为0，因为他不是最后一个
                    treeNode = new HashMap();
                    // New nodes start as "0". An existing node is never reset, so "ab" stays
                    // marked when "abc" is added after it.
                    treeNode.put("isEnd", "0");    //不是最后一个
                    now.put(keyWord, treeNode);
                    now = treeNode;
                }

                // An empty word never enters this loop and marks nothing.
                if (i == word.length() - 1) {
                    now.put("isEnd", "1");    //最后一个
                }
            }
        }
    }

    /**
     * 初始化词库
     */
    private Set<String> toWordSet(String[] lines) {
        Set<String> words = new HashSet<>();
        // Duplicates collapse here before the trie is built.
        words.addAll(Arrays.asList(lines));
        return words;
    }

    public Map build(String[] badWords) {
        //读取敏感词库
        try {
            // A null entry throws partway through. Words added before it remain in the returned
            // trie.
            buildTrie(toWordSet(badWords));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trieRoot;
    }
}
