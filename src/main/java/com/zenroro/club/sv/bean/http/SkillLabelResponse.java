package com.zenroro.club.sv.bean.http;

import com.zenroro.club.sv.bean.Skill;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

/**
 * Answer of /u/skill/cfg: the skill labels a user can choose from.
 */
public class SkillLabelResponse extends HttpBaseResponse {

    private List<Skill> data;

    public List<Skill> getData() {
        return data;
    }
}
