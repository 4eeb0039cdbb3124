/*
 * Message subtype describing one stored resource: its id, its ResourceType, its file url and the
 * id of the record it links to. All fields are boxed or object values, so each may be null.
 */
package com.selviro.lq.bra.sdk;

public class ResourceDTO extends MessageDTO {

	private static final long serialVersionUID = -624084162733857157L;
	private Long id;
	
	// 资源类型
	private ResourceType type;

	// 文件路径
	private String resUrl;

	// 关联id
	private Long relId;

	public String getResUrl() {
		return resUrl;
	}

	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
	}

	public Long getRelId() {
		return relId;
	}

	public void setRelId(Long relId) {
		this.relId = relId;
	}

	public ResourceType getType() {
		return type;
	}

	public void setType(ResourceType type) {
		this.type = type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
