package com.zenroro.club.sv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// generated-members
public class MatchFriends implements Serializable {

}
