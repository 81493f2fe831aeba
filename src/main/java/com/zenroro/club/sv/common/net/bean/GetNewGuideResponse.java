/*
 * Response wrapper whose data field holds a NewGuideData with coin amounts, counts for chat, video
 * and game, and a guide time. The nested class is a plain holder with no checks, so each value is
 * whatever the parser or caller sets.
 */
package com.zenroro.club.sv.common.net.bean;

import com.mt.http.bean.HttpBaseResponse;

public class GetNewGuideResponse extends HttpBaseResponse {
    private NewGuideData data;

    public NewGuideData getData() {
        return data;
    }

    public void setData(NewGuideData data) {
        this.data = data;
    }

    public static class NewGuideData{
		private String chat_coin;
		private String video_coin;
		/**
		 * guideTime is the only numeric field and stays 0 until set; the coin and count values are
		 * kept as Strings, so callers must parse them themselves.
		 */
		private long guideTime;
		private String chat_num;
		private String video_num;
		private String game_num;

		public String getChat_coin() {
			return chat_coin;
		}

		public String getChat_num() {
			return chat_num;
		}

		public String getGame_num() {
			return game_num;
		}

		public long getGuideTime() {
			return guideTime;
		}

		public String getVideo_coin() {
			return video_coin;
		}

		public String getVideo_num() {
			return video_num;
		}

		public void setChat_coin(String chat_coin) {
			this.chat_coin = chat_coin;
		}

		public void setChat_num(String chat_num) {
			this.chat_num = chat_num;
		}

		public void setGame_num(String game_num) {
			this.game_num = game_num;
		}

		public void setGuideTime(long guideTime) {
			this.guideTime = guideTime;
		}

		public void setVideo_coin(String video_coin) {
			this.video_coin = video_coin;
		}

		public void setVideo_num(String video_num) {
			this.video_num = video_num;
		}
	}

}
