/*
 * Declares four parameterless setup hooks a group implements: init, elements, events and data.
 */
package core.classes;

public interface IGroupCommon {
    void init();
    void initElements();
    void initEvents();
    void initData();
}
