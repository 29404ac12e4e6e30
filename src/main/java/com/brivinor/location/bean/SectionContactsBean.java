/*
 * Adapts ContactsBean for sectioned lists: one constructor builds a header row from text, the
 * other wraps a contact item.
 */
package com.brivinor.location.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionContactsBean extends SectionEntity<ContactsBean> {
    public SectionContactsBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionContactsBean(ContactsBean contactsBean) {
        super(contactsBean);
    }
}
