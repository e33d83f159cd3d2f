// Stand-in for Facebook SDK 4.x (sign-in service).
package com.facebook.share.model;

public class GameRequestContent extends ShareModel {
	/**
	 * Only SEND exists here; the SDK's ActionType also has ASKFOR and TURN.
	 */
	public enum ActionType { SEND }

	public static class Builder {
		private final GameRequestContent m_content = new GameRequestContent();

		public Builder setTo(String pTo) { m_content.m_extras.putString("to", pTo); return this; }
		public Builder setTitle(String pTitle) { m_content.m_extras.putString("title", pTitle); return this; }
		public Builder setMessage(String pMessage) { m_content.m_extras.putString("message", pMessage); return this; }
		public Builder setActionType(ActionType pActionType) { m_content.m_extras.putString("action_type", pActionType.name()); return this; }
		public Builder setObjectId(String pObjectId) { m_content.m_extras.putString("object_id", pObjectId); return this; }
		public GameRequestContent build() { return m_content; }
	}
}
